/*
 * Builds the fragment_decision binding from an inflated root. mapBindings collects the views
 * listed in sViewsWithIds into an array, and the private constructor casts them into the parent's
 * fields and then marks everything dirty. The dirty flag word is the only state that changes:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, all under the
 * object's lock. There are no variables or observed fields, so those hooks decline every call.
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
import net.galvoria.dqb.widget.PagerTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import net.galvoria.dqb.R;

public class FragmentDecisionBindingImpl extends FragmentDecisionBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each layout id maps to its slot in the array that mapBindings fills; slot 0 is kept for the
    // root, so the indices run from 1 to 9.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.hot_match_recycler_view, 2);
    sViewsWithIds.put(R.id.member_view, 3);
    sViewsWithIds.put(R.id.profile27_view, 4);
    sViewsWithIds.put(R.id.profile32_view, 5);
    sViewsWithIds.put(R.id.profile33_view, 6);
    sViewsWithIds.put(R.id.refresh_layout, 7);
    sViewsWithIds.put(R.id.tab_layout, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
  }

  public FragmentDecisionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 is the highest slot plus one, covering root slot 0 and the nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FragmentDecisionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (AppBarLayout) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (SwipeRefreshLayout) bindings[7],
        (PagerTabLayout) bindings[8],
        (ViewPager2) bindings[9]);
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
   * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
