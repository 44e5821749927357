/*
 * Creates the fragment_match_race binding by mapping the root and two views with ids into a
 * three-slot array, casting slots 1 and 2 into the parent's fields and requesting a first rebind.
 * mDirtyFlags, under the instance lock, tracks whether that rebind is still pending.
 * executeBindings clears it and sets no view property.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

import net.galvoria.dqb.R;

public class FragmentMatchRaceBindingImpl extends FragmentMatchRaceBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  public FragmentMatchRaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 for the root, 1 for tab_layout and 2 for view_pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentMatchRaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (SegmentTabLayout) bindings[1],
        (ViewPager2) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules the pass that ends in executeBindings, which resets the flag.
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
    // No observed fields exist, so no field change triggers a rebind.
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
