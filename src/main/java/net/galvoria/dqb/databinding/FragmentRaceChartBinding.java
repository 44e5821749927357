/*
 * Holds the eleven views of fragment_race_chart for code that drives the chart screen: a
 * TrendView, two ImageViews, five LinearLayouts, a NestedScrollView, a RecyclerView and a
 * SwipeRefreshLayout. The subclass finds them in the inflated tree and passes them to the
 * constructor, which stores each one in a final field.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TrendView;

/** The binding of layout fragment_race_chart. */
public abstract class FragmentRaceChartBinding extends ViewDataBinding {
  @NonNull
  public final TrendView flContent;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutCompare;

  @NonNull
  public final LinearLayout layoutGoal;

  @NonNull
  public final LinearLayout layoutSmallBig;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final NestedScrollView nsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Parameters are positional, and five of them are LinearLayout. Swapping any two of those, or
   * the two ImageView arguments, would compile and mislabel views, so the order must match the
   * indexes used by FragmentRaceChartBindingImpl.
   */
  public FragmentRaceChartBinding(Object _bindingComponent, View _root, TrendView flContent, ImageView imgTime, ImageView ivFilter, LinearLayout layoutCompare, LinearLayout layoutGoal, LinearLayout layoutSmallBig, LinearLayout layoutTime, NestedScrollView nsLayout, RecyclerView recyclerView, LinearLayout scrollContent, SwipeRefreshLayout swipeLayout) {
    // 0 is the count of observable fields ViewDataBinding tracks here.
    super(_bindingComponent, _root, 0);
    this.flContent = flContent;
    this.imgTime = imgTime;
    this.ivFilter = ivFilter;
    this.layoutCompare = layoutCompare;
    this.layoutGoal = layoutGoal;
    this.layoutSmallBig = layoutSmallBig;
    this.layoutTime = layoutTime;
    this.nsLayout = nsLayout;
    this.recyclerView = recyclerView;
    this.scrollContent = scrollContent;
    this.swipeLayout = swipeLayout;
  }
}
