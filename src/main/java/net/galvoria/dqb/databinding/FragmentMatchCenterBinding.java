/*
 * Keeps six views of the fragment_match_center layout: a RadioGroup, a pager tab strip, three text
 * views and a ViewPager2. The constructor only stores the references handed in by a subclass, and
 * passes the root with a zero observed-field count to the base class.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import net.galvoria.dqb.widget.PagerTabLayout;

/** The binding of layout fragment_match_center. */
public abstract class FragmentMatchCenterBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup showType;

  @NonNull
  public final PagerTabLayout slideTabLayout;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order follows the field order and the slot order used when casting.
   */
  public FragmentMatchCenterBinding(Object _bindingComponent, View _root, RadioGroup showType, PagerTabLayout slideTabLayout, TextView tvHistory, TextView tvMenu, TextView tvSetting, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.showType = showType;
    this.slideTabLayout = slideTabLayout;
    this.tvHistory = tvHistory;
    this.tvMenu = tvMenu;
    this.tvSetting = tvSetting;
    this.viewPager = viewPager;
  }
}
