/*
 * Exposes the eight named views of item_value_item as final fields, among them a RecyclerView, a
 * ViewPager2, a SegmentTabLayout and the text fields tvAccuracy and tvWinRateResult. A subclass
 * passes in views already located in the hierarchy, and no observable fields are tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

/** The binding of layout item_value_item. */
public abstract class ItemValueItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutFold;

  @NonNull
  public final LinearLayout layoutWinRate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvWinRateResult;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Views are stored in parameter order, which a subclass must match; two TextViews and two
   * LinearLayouts share types, so a swap would still compile.
   */
  public ItemValueItemBinding(Object _bindingComponent, View _root, ImageView ivArrow, LinearLayout layoutFold, LinearLayout layoutWinRate, RecyclerView recyclerView, SegmentTabLayout tabLayout, TextView tvAccuracy, TextView tvWinRateResult, ViewPager2 viewpager) {
    super(_bindingComponent, _root, 0);
    this.ivArrow = ivArrow;
    this.layoutFold = layoutFold;
    this.layoutWinRate = layoutWinRate;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvWinRateResult = tvWinRateResult;
    this.viewpager = viewpager;
  }
}
