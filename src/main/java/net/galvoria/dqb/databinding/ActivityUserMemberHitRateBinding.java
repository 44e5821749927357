/*
 * Holds one final, non-null reference to each of seventeen views of this layout, so callers reach
 * them as fields. The class is abstract: a concrete subclass finds and casts the views and hands
 * them to the constructor, which stores each one once. No field is reassigned later. The base
 * class is told of zero observable fields, so nothing in this class reacts to data changes.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.kproduce.roundcorners.RoundLinearLayout;

/**
 * Binds the hit-rate screen: its header, model tabs, league list and the list of past predictions.
 */
public abstract class ActivityUserMemberHitRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundLinearLayout llOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLeague;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tv30Num;

  @NonNull
  public final TextView tv30Per;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order is the contract with the subclass: each view lands in the field of the same
   * name. Swapping two arguments of one type, such as tvCount and tvMatchCount, would still
   * compile but wire the wrong view. The trailing 0 given to the base constructor is the count of
   * observable local fields.
   */
  public ActivityUserMemberHitRateBinding(Object _bindingComponent, View _root, ImageView btnFilter, ImageView ivBack, LinearLayout rootLayout, RoundLinearLayout llOrder, RecyclerView recyclerView, RecyclerView rvLeague, SwipeRefreshLayout swipeRefreshLayout, SegmentTabLayout tabLayout, TextView tv30Num, TextView tv30Per, TextView tvAccuracy, TextView tvCount, TextView tvIntroduction, TextView tvMatchCount, TextView tvOrder, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, 0);
    this.btnFilter = btnFilter;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.llOrder = llOrder;
    this.recyclerView = recyclerView;
    this.rvLeague = rvLeague;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tv30Num = tv30Num;
    this.tv30Per = tv30Per;
    this.tvAccuracy = tvAccuracy;
    this.tvCount = tvCount;
    this.tvIntroduction = tvIntroduction;
    this.tvMatchCount = tvMatchCount;
    this.tvOrder = tvOrder;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
