/*
 * Binds a LinearLayout root that includes one child layout, keeps the child's binding in
 * layoutTop, and passes invalidation, pending checks and bind passes on to it. Its own dirty flag
 * covers only this level, so both levels are consulted.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galvoria.dqb.R;

public class LayoutWarningPredictonBindingImpl extends LayoutWarningPredictonBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Two slots match the bindings array; setIncludes says the view at index 0 includes
    // layout_warning_predicton_top, whose binding goes to index 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0,
        new String[] {"layout_warning_predicton_top"},
        new int[] {1},
        new int[] {R.layout.layout_warning_predicton_top});
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public LayoutWarningPredictonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutWarningPredictonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (LayoutWarningPredictonTopBinding) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Marks this binding as layoutTop's container, so rebinds the child requests go through this
    // binding.
    setContainedBinding(this.layoutTop);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Invalidating the child too makes the next pass rebind the included layout as well.
    layoutTop.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With this level clean, the answer falls to the included binding.
    return layoutTop.hasPendingBindings();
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
    executeBindingsOn(layoutTop);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
