/*
 * Binds a layout whose id table matches the square layout's, with title_layout at slot 1 and
 * recycler_view at slot 2, while only the root LinearLayout is cast and touched. One dirty bit
 * tracks pending rebinds, and executeBindings clears it.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentWechatBindingImpl extends FragmentWechatBinding {

  /**
   * Three slots in total, with the root at 0.
   */
  @Nullable
  public static final SparseIntArray sIdViewMap = new SparseIntArray();

  static {
    sIdViewMap.put(R.id.title_layout, 1);
    sIdViewMap.put(R.id.recycler_view, 2);
  }

  public FragmentWechatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sIdViewMap));
  }

  private FragmentWechatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root after its plain tag is cleared.
    setRootTag(root);
    // The flags become 0x1 and a first pass is scheduled.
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
      // Non-zero flags mean a pass is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so each id returns true.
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
      // Only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
