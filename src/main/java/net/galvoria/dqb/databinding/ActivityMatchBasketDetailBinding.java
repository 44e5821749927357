/*
 * Collects fourteen views of a match detail screen into final fields set once by the constructor.
 * They cover the collapsing header, the home and away team blocks around the score, state and time
 * text, a CheckedImageView, and a TabLayout with its ViewPager2.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.evbevia.lib_base.widgets.CheckedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/** The binding of layout activity_match_basket_detail. */
public abstract class ActivityMatchBasketDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLeague;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final TextView tvHomeName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final TextView tvAwayName;

  /**
   * ivCollect is typed as CheckedImageView from lib_base, so the layout's widget must be that type
   * for the subclass cast to succeed.
   */
  @NonNull
  public final CheckedImageView ivCollect;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position only, and many adjacent ones share ImageView or TextView
   * types, so a reordered call still compiles while filling the wrong fields.
   */
  public ActivityMatchBasketDetailBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivBack, TextView tvLeague, ImageView ivHomeLogo, TextView tvHomeName, TextView tvScore, TextView tvState, TextView tvTime, ImageView ivAwayLogo, TextView tvAwayName, CheckedImageView ivCollect, TabLayout tabLayout, ViewPager2 viewPager) {
    // The trailing 0 declares no observable fields, so the binding never listens for data changes.
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.tvLeague = tvLeague;
    this.ivHomeLogo = ivHomeLogo;
    this.tvHomeName = tvHomeName;
    this.tvScore = tvScore;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.ivAwayLogo = ivAwayLogo;
    this.tvAwayName = tvAwayName;
    this.ivCollect = ivCollect;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
