/*
 * Stores the two views of the fragment_match_race layout, a SegmentTabLayout and a ViewPager2,
 * which a subclass locates and passes in; the base class is told that no observable fields are
 * tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

/** The binding of layout fragment_match_race. */
public abstract class FragmentMatchRaceBinding extends ViewDataBinding {
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMatchRaceBinding(Object _bindingComponent, View _root, SegmentTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
