/*
 * Builds the schedule-or-result binding by locating views through an id table and casting four of
 * the found slots into the superclass handles. A single dirty bit tracks pending rebinds. The
 * layout has no variables, so a binding pass only resets mDirtyFlags.
 */
package net.galvoria.dqb.databinding;

import net.galvoria.dqb.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public class FragmentScheduleOrResultBindingImpl extends FragmentScheduleOrResultBinding {

  /**
   * These are the slot numbers used by the lookup. The highest is 8, so the array has 9 slots,
   * with slot 0 being the root LinearLayout.
   */
  @Nullable
  public static final SparseIntArray sIdViewMap = new SparseIntArray();

  static {
    sIdViewMap.put(R.id.tab_layout, 1);
    // Entries with raw integer ids take part in the lookup the same way as the R.id entries.
    sIdViewMap.put(2131232687, 2);
    sIdViewMap.put(R.id.image_view, 3);
    sIdViewMap.put(2131231014, 4);
    sIdViewMap.put(2131231123, 5);
    sIdViewMap.put(R.id.swipe_refresh_layout, 6);
    sIdViewMap.put(R.id.rv_schedule, 7);
    sIdViewMap.put(2131231048, 8);
  }

  public FragmentScheduleOrResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // If a mapped id is missing from the inflated layout, its slot stays null and the matching
    // handle is null too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sIdViewMap));
  }

  private FragmentScheduleOrResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the table: tab_layout is slot 1, image_view 3, swipe_refresh_layout 6 and
    // rv_schedule 7. A view of another class throws ClassCastException here.
    super(bindingComponent, root, (ImageView) bindings[3],
        (RecyclerView) bindings[7],
        (SwipeRefreshLayout) bindings[6],
        (TabLayout) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flags to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock is held so that hasPendingBindings and executeBindings see the full 64-bit write.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first executeBindings clears the bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist, so every id is answered with true and the value is dropped.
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
      // Clearing the flags is the whole pass, because no view value depends on data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
