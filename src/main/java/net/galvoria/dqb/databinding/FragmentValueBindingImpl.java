/*
 * Binds the value fragment layout by mapping eight view ids to slots and casting seven of them
 * into the superclass handles. One dirty bit tracks pending rebinds. Since no variables are
 * declared, executeBindings only resets the bit.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public class FragmentValueBindingImpl extends FragmentValueBinding {

  /**
   * Slots run from 1 to 8, so mapBindings is asked for 9 slots, with the root at 0.
   */
  @Nullable
  public static final SparseIntArray sIdViewMap = new SparseIntArray();

  static {
    sIdViewMap.put(R.id.tab_layout, 1);
    sIdViewMap.put(R.id.second_image_view, 2);
    sIdViewMap.put(R.id.ll_value_header, 3);
    sIdViewMap.put(R.id.first_text_view, 4);
    sIdViewMap.put(R.id.second_text_view, 5);
    sIdViewMap.put(R.id.first_image_view, 6);
    sIdViewMap.put(R.id.swipe_refresh_layout, 7);
    sIdViewMap.put(R.id.recycler_view, 8);
  }

  public FragmentValueBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Missing ids leave null slots, and the matching handles are then null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sIdViewMap));
  }

  private FragmentValueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order trace: first_image_view is slot 6 and is passed as firstImageView, second_image_view
    // is slot 2 and is passed as secondImageView, and first_text_view (4) and second_text_view (5)
    // become the two TextViews. A view of the wrong class throws ClassCastException.
    super(bindingComponent, root, (ImageView) bindings[6],
        (ImageView) bindings[2],
        (RecyclerView) bindings[8],
        (SwipeRefreshLayout) bindings[7],
        (TabLayout) bindings[1],
        (TextView) bindings[4], (TextView) bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root once its plain tag is cleared.
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Written under the same lock that hasPendingBindings and executeBindings take.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id gets true and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Nothing depends on data, so the pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
