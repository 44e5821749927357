/*
 * Creates the fragment_member_zb binding. mapBindings puts the root at slot 0 and the three views
 * that have ids at slots 1 to 3. The private constructor casts them into the parent's fields, tags
 * the root with the binding and marks it dirty. mDirtyFlags, guarded by the instance lock, is the
 * only state that changes, and executeBindings just clears it.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.galvoria.dqb.R;

public class FragmentMemberZbBindingImpl extends FragmentMemberZbBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // recycler_view maps to slot 2, matching the RecyclerView cast in the private constructor.
    sViewsWithIds.put(R.id.fl_forecast_jiesuo, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
  }

  public FragmentMemberZbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentMemberZbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (FrameLayout) bindings[1],
        (RecyclerView) bindings[2],
        (SwipeRefreshLayout) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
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
  }

  /**
   * Starts as all ones; the constructor's call to invalidateAll lowers it to 0x1 before
   * construction ends.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
