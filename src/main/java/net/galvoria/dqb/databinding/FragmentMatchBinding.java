/*
 * Holds six views of the fragment_match layout: a segment tab strip, three image views, a pager
 * tab strip and a ViewPager2. A subclass finds them and passes them, in field order, to the
 * constructor. The constructor stores them in final fields and tells the base class that no
 * observable fields are tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;
import net.galvoria.dqb.widget.PagerTabLayout;

/** The binding of layout fragment_match. */
public abstract class FragmentMatchBinding extends ViewDataBinding {
  @NonNull
  public final SegmentTabLayout filterTabLayout;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final ImageView historyView;

  @NonNull
  public final ImageView settingView;

  @NonNull
  public final PagerTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMatchBinding(Object _bindingComponent, View _root, SegmentTabLayout filterTabLayout, ImageView filterView, ImageView historyView, ImageView settingView, PagerTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.filterTabLayout = filterTabLayout;
    this.filterView = filterView;
    this.historyView = historyView;
    this.settingView = settingView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
