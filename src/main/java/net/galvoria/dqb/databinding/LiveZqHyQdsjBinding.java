/*
 * Declares the views of layout live_zq_hy_qdsj that code reaches directly: the included empty
 * view, a tab bar, a pager, a list inside a refresh container, two layouts and the accuracy and
 * prediction texts. The Impl subclass finds them in the inflated tree and hands them to the
 * constructor, which only stores them.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

/** The binding of layout live_zq_hy_qdsj. */
public abstract class LiveZqHyQdsjBinding extends ViewDataBinding {
  /**
   * This is the binding of the included custom_empty_view1 layout, not a view; its own root sits
   * inside this tree.
   */
  @NonNull
  public final CustomEmptyView1Binding emptyLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvPredictResult;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final LinearLayout winRateLayout;

  public LiveZqHyQdsjBinding(Object _bindingComponent, View _root, CustomEmptyView1Binding emptyLayout, LinearLayout extraLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, SegmentTabLayout tabLayout, TextView tvAccuracy, TextView tvPredictResult, ViewPager2 viewpager, LinearLayout winRateLayout) {
    // The 1 tells ViewDataBinding how many observed local fields to make room for.
    super(_bindingComponent, _root, 1);
    this.emptyLayout = emptyLayout;
    this.extraLayout = extraLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvPredictResult = tvPredictResult;
    this.viewpager = viewpager;
    this.winRateLayout = winRateLayout;
  }
}
