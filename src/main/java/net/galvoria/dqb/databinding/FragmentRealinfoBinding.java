/*
 * Stores seven views of the info feed layout in final fields: an AppBarLayout, two Banner widgets,
 * an ImageView, a RoundLinearLayout, a SwipeRefreshLayout and a RecyclerView. The constructor
 * copies each argument to the field of the same name and registers no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.youth.banner.Banner;

/**
 * Binds the info feed: the banners in the app bar and the list under them.
 */
public abstract class FragmentRealinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  /**
   * This has the same type as banner, so only the constructor's argument order tells the two
   * apart.
   */
  @NonNull
  public final Banner imageBanner;

  @NonNull
  public final ImageView bannerPlaceholder;

  @NonNull
  public final RoundLinearLayout bannerContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are positional, and banner and imageBanner are both Banner. Passing them in the
   * wrong order would compile and swap the two fields.
   */
  public FragmentRealinfoBinding(Object _bindingComponent, View _root, AppBarLayout appBarLayout, Banner banner, Banner imageBanner, ImageView bannerPlaceholder, RoundLinearLayout bannerContainer, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.imageBanner = imageBanner;
    this.bannerPlaceholder = bannerPlaceholder;
    this.bannerContainer = bannerContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }
}
