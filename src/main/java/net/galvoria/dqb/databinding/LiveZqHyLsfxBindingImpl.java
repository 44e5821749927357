/*
 * Binds a layout with five id-mapped child views under a LinearLayout root. The static block
 * numbers the ids 1 to 5, and mapBindings fills a six-slot array. The private constructor casts
 * each slot to its type for the base class, then tags the root and queues a rebind.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import net.galvoria.dqb.R;

public class LiveZqHyLsfxBindingImpl extends LiveZqHyLsfxBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot here must match the cast order in the private constructor. For example, slot 2,
    // recycler_view, is cast to RecyclerView.
    sViewsWithIds.put(R.id.ljmx, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.tv_rate, 3);
    sViewsWithIds.put(R.id.tv_result, 4);
    sViewsWithIds.put(R.id.tv_tips, 5);
  }

  public LiveZqHyLsfxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the ids at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private LiveZqHyLsfxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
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
   * Starts as all ones; invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
