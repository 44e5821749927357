/*
 * Creates the fragment_discreate binding. mapBindings gathers the eight views that have ids, plus
 * the root, into an array; the private constructor casts each slot to the type the parent expects,
 * and invalidateAll marks a rebind. The flag word mDirtyFlags, guarded by the instance lock, is
 * the only state, and with no variables or observed fields executeBindings just clears it.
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
import com.google.android.material.tabs.TabLayout;

import net.galvoria.dqb.R;

public class FragmentDiscreateBindingImpl extends FragmentDiscreateBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must line up with the casts in the private constructor; a swapped number would
    // put a view in the wrong field or make a cast fail.
    sViewsWithIds.put(R.id.d_all_count_text, 1);
    sViewsWithIds.put(R.id.d_all_warn_text2, 2);
    sViewsWithIds.put(R.id.d_data_view, 3);
    sViewsWithIds.put(R.id.d_filter_all_view, 4);
    sViewsWithIds.put(R.id.d_filter_view, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.s_tab_layout, 8);
  }

  public FragmentDiscreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: index 0 for the root LinearLayout, and 1 through 8 for the mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentDiscreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (RecyclerView) bindings[6],
        (SwipeRefreshLayout) bindings[7],
        (TabLayout) bindings[8]);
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
    // Returns false for any id, as this binding declares no variables.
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
