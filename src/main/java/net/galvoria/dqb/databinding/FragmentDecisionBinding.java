/*
 * Holds typed references to nine views of the fragment_decision layout, so callers reach them
 * without looking them up by id. A subclass finds the views and passes them into the constructor,
 * which stores each one in a final field. The base class receives the root view and a count of
 * zero observed fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import net.galvoria.dqb.widget.PagerTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/** The binding of layout fragment_decision. */
public abstract class FragmentDecisionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView hotMatchRecyclerView;

  @NonNull
  public final TextView memberView;

  @NonNull
  public final TextView profile27View;

  @NonNull
  public final TextView profile32View;

  @NonNull
  public final TextView profile33View;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final PagerTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments come in the same order as the fields, each already cast by the caller, and none is
   * checked for null here.
   */
  public FragmentDecisionBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, RecyclerView hotMatchRecyclerView, TextView memberView, TextView profile27View, TextView profile32View, TextView profile33View, SwipeRefreshLayout refreshLayout, PagerTabLayout tabLayout, ViewPager2 viewPager) {
    // The zero means this layout tracks no observable objects.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.hotMatchRecyclerView = hotMatchRecyclerView;
    this.memberView = memberView;
    this.profile27View = profile27View;
    this.profile32View = profile32View;
    this.profile33View = profile33View;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
