/*
 * Builds the match detail binding from a tree whose root must be a CoordinatorLayout. The id table
 * sends each of the fourteen views to slots 1 to 14 of the array that mapBindings returns, and the
 * private constructor casts them in that order for the parent. Updates carry no data: a rebind
 * request only flips the dirty flag between 1 and 0.
 */
package net.galvoria.dqb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.evbevia.lib_base.widgets.CheckedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import net.galvoria.dqb.R;

public class ActivityMatchDetailBindingImpl extends ActivityMatchDetailBinding {

  /**
   * Each value is both the array slot and the position of the matching parent constructor
   * argument, from app_bar_layout at 1 to view_pager at 14.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_league, 4);
    sViewsWithIds.put(R.id.iv_home_logo, 5);
    sViewsWithIds.put(R.id.tv_home_name, 6);
    sViewsWithIds.put(R.id.tv_score, 7);
    sViewsWithIds.put(R.id.tv_state, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.iv_away_logo, 10);
    sViewsWithIds.put(R.id.tv_away_name, 11);
    sViewsWithIds.put(R.id.iv_collect, 12);
    sViewsWithIds.put(R.id.tab_layout, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
  }

  public ActivityMatchDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 15 must exceed the largest slot in sViewsWithIds, which is 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityMatchDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (AppBarLayout) bindings[1],
        (CollapsingToolbarLayout) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (ImageView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (ImageView) bindings[10],
        (TextView) bindings[11],
        (CheckedImageView) bindings[12],
        (TabLayout) bindings[13],
        (ViewPager2) bindings[14]);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // The root's own tag is cleared, then setRootTag records this binding on it, so the binding
    // can later be found from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Setting the flag before requestRebind ensures hasPendingBindings already reports true while
    // the rebind waits to run.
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
   * The initializer runs once super(...) returns and before the constructor body, whose
   * invalidateAll replaces the all-ones value with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
