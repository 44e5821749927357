/*
 * Creates the fragment_race_chart binding. A static map assigns eleven view ids to slots 1 to 11,
 * mapBindings collects the matching views plus the root into a 12-slot array, and the private
 * constructor casts them into the superclass fields. The layout has no variables or observed
 * fields, so the dirty flag is the only state. invalidateAll sets the flag to 1 and requests a
 * pass, and executeBindings sets it back to 0.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TrendView;

import net.galvoria.dqb.R;

public class FragmentRaceChartBindingImpl extends FragmentRaceChartBinding {

  /**
   * Keys are view ids and values are array slots. Slot 0 belongs to the root, and each value must
   * equal the index cast for that field below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_content, 1);
    sViewsWithIds.put(R.id.img_time, 2);
    sViewsWithIds.put(R.id.iv_filter, 3);
    sViewsWithIds.put(R.id.layout_compare, 4);
    sViewsWithIds.put(R.id.layout_goal, 5);
    sViewsWithIds.put(R.id.layout_small_big, 6);
    sViewsWithIds.put(R.id.layout_time, 7);
    sViewsWithIds.put(R.id.ns_layout, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.scroll_content, 10);
    sViewsWithIds.put(R.id.swipe_layout, 11);
  }

  public FragmentRaceChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 covers the root plus the eleven mapped ids. null means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private FragmentRaceChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a TrendView and slot 9 a RecyclerView; any type mismatch in the layout throws
    // ClassCastException here.
    super(bindingComponent, root,
        (TrendView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (NestedScrollView) bindings[8],
        (RecyclerView) bindings[9],
        (LinearLayout) bindings[10],
        (SwipeRefreshLayout) bindings[11]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Ties this binding to the root view so it can be retrieved from that view.
    setRootTag(root);
    // The field initializer has already run, so this moves the flag from all ones to 1 and
    // schedules the first pass.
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
      // This stays true until the scheduled pass clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so false is returned for every id.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never asks for a rebind.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Guarded by the instance lock; any nonzero value means a pass is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
