/*
 * Binds the warning fragment layout. The lookup fills nine slots from eight ids, but only the root
 * LinearLayout is cast and touched. A single dirty bit tracks pending rebinds, and executeBindings
 * clears it.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentWarningBindingImpl extends FragmentWarningBinding {

  /**
   * Uses the same ids and slot numbers as the value layout's table, from tab_layout at 1 through
   * recycler_view at 8, with the root at 0.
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

  public FragmentWarningBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length of 9 is one past the highest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sIdViewMap));
  }

  private FragmentWarningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root once its plain tag is cleared; a root that is not a
    // LinearLayout throws at the cast above.
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // A rebind is pending until executeBindings clears the bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id yields true and the value is ignored.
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
      // The pass writes no view and only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
