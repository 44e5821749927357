/*
 * Builds the item_live_zq_zb_bsjc binding from an inflated root. A static id table tells
 * mapBindings which array slot each view lands in, and the private constructor casts those slots
 * into the base fields. A dirty flag drives the rebind cycle, which here only clears the flag
 * because nothing is bound.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.galvoria.dqb.R;

public class ItemLiveZqZbBsjcBindingImpl extends ItemLiveZqZbBsjcBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids start
   * at 1.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_state, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.rl_home, 3);
    sViewsWithIds.put(R.id.rl_away, 4);
  }

  public ItemLiveZqZbBsjcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for 5 slots, the root plus four mapped views; for example the view with id rl_home goes
    // to slot 3 and becomes rlHome.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemLiveZqZbBsjcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 are cast in the order set by sViewsWithIds, and the root in slot 0 then has its
    // tag cleared.
    super(bindingComponent, root,
        (TextView) bindings[1],
        (ProgressBar) bindings[2],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding as the root's tag so it can be found from the view.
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
   * Starts with all bits set; the constructor's invalidateAll lowers it to 0x1, and
   * executeBindings drops it to 0, meaning nothing is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
