/*
 * Keeps four non-null view references for its layout, each set once in the constructor: an
 * AdjustImageView, a pull-to-refresh container, a UserMemberPriceView and a title layout.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.AdjustImageView;
import com.evbevia.lib_base.widgets.TitleLayout;
import net.galvoria.dqb.ui.additionalDiscount.UserMemberPriceView;

/**
 * Binds a decision model's profile screen: its picture, the member price with the discount clock
 * and the title bar, in a pull-to-refresh.
 */
public abstract class ActivityUserDecisionProfileBinding extends ViewDataBinding {
  @NonNull
  public final AdjustImageView ivProfile;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UserMemberPriceView priceView;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Passes 0 as the number of observed local fields, so the base class sets up no field listeners
   * for this binding.
   */
  public ActivityUserDecisionProfileBinding(Object _bindingComponent, View _root,
      AdjustImageView ivProfile, SwipeRefreshLayout swipeRefresh, UserMemberPriceView priceView,
      TitleLayout titleLayout) {
    super(_bindingComponent, _root, 0);
    this.ivProfile = ivProfile;
    this.swipeRefresh = swipeRefresh;
    this.priceView = priceView;
    this.titleLayout = titleLayout;
  }
}
