/*
 * Binds a layout whose root LinearLayout holds one included list layout. mapBindings creates the
 * child binding from sIncludes, and setContainedBinding adopts it. This binding then drives the
 * child: invalidateAll, hasPendingBindings and executeBindings each forward to it, so refreshing
 * the parent refreshes the child in the same pass.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galvoria.dqb.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    // Slot 0, the root, is the parent of the include, and the child binding lands in slot 1. This
    // matches the IncludedLayouts size of 2 and the count of 2 passed to mapBindings.
    sIncludes.setIncludes(0,
        new String[] {"include_swiperefresh_recyclerview"},
        new int[] {1},
        new int[] {R.layout.include_swiperefresh_recyclerview});
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public ActivitySearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivitySearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (IncludeSwiperefreshRecyclerviewBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setContainedBinding(this.listLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    listLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock: pending work in the child alone is enough to report true.
    return listLayout.hasPendingBindings();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Flushes the child's pending bindings within this pass.
    executeBindingsOn(listLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
