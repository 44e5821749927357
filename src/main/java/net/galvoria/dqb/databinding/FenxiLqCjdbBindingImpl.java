/*
 * Builds the fenxi_lq_cjdb binding: mapBindings walks the inflated tree once and fills a
 * twelve-slot array. Slot 0 holds the root and slots 1 to 11 hold the views named in the id table.
 * The private constructor casts each slot to the parent's field type in letter order, so the id
 * table, the casts and the parent's parameter list must stay aligned. No variables or observable
 * fields exist, so binding passes only reset the dirty flag.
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
import com.evbevia.lib_base.widgets.CircleProgressBar;
import com.flyco.tablayout.SegmentTabLayout;

import net.galvoria.dqb.R;

public class FenxiLqCjdbBindingImpl extends FenxiLqCjdbBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // R.id.d goes to slot 4, which is cast to SegmentTabLayout and stored as d; R.id.k goes to
    // slot 11, which is cast to TextView and stored as k.
    sViewsWithIds.put(R.id.a, 1);
    sViewsWithIds.put(R.id.b, 2);
    sViewsWithIds.put(R.id.c, 3);
    sViewsWithIds.put(R.id.d, 4);
    sViewsWithIds.put(R.id.e, 5);
    sViewsWithIds.put(R.id.f, 6);
    sViewsWithIds.put(R.id.g, 7);
    sViewsWithIds.put(R.id.h, 8);
    sViewsWithIds.put(R.id.i, 9);
    sViewsWithIds.put(R.id.j, 10);
    sViewsWithIds.put(R.id.k, 11);
  }

  public FenxiLqCjdbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the highest slot, 11, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FenxiLqCjdbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (CircleProgressBar) bindings[1],
        (CircleProgressBar) bindings[2],
        (CircleProgressBar) bindings[3],
        (SegmentTabLayout) bindings[4],
        (RecyclerView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11]);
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

  private long mDirtyFlags = 0xffffffffffffffffL;
}
