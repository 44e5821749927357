/*
 * Builds LiveZqHyQdsjBinding from an inflated tree. mapBindings walks the root and fills a 10-slot
 * array: slot 0 is the root LinearLayout, slots 1 to 8 are the views found by id, and slot 9 is
 * the included empty view's binding. The constructor casts each slot into the base fields and then
 * marks everything dirty, so the first frame runs executeBindings. The layout has no variables, so
 * a rebind only forwards to the included binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

import net.galvoria.dqb.R;

public class LiveZqHyQdsjBindingImpl extends LiveZqHyQdsjBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Ten slots match the count passed to mapBindings; the include uses the last one, index 9.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // The include hangs under slot 0, the root, and its binding is stored at index 9.
    sIncludes.setIncludes(0,
        new String[] {"custom_empty_view1"},
        new int[] {9},
        new int[] {R.layout.custom_empty_view1});
  }

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its bindings index, and the constructor casts those same indices, so
    // changing one side alone puts the wrong view in a field.
    sViewsWithIds.put(R.id.extra_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.tv_accuracy, 5);
    sViewsWithIds.put(R.id.tv_predict_result, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.win_rate_layout, 8);
  }

  public LiveZqHyQdsjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LiveZqHyQdsjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (CustomEmptyView1Binding) bindings[9],
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[2],
        (SwipeRefreshLayout) bindings[3],
        (SegmentTabLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (ViewPager2) bindings[7],
        (LinearLayout) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.emptyLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag; with no variables, one bit means rebind everything.
      mDirtyFlags = 0x1L;
    }
    // The include is invalidated too, so both rebind on the next frame.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding is dirty or, failing that, if the included one is.
    return emptyLayout.hasPendingBindings();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No layout variables exist, so every id is refused with false.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field can trigger a rebind here.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the include's bindings directly so it updates in the same pass as this one.
    executeBindingsOn(emptyLayout);
  }

  /**
   * Starts as all ones, so the binding reads as pending until the constructor's invalidateAll sets
   * it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
