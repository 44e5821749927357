/*
 * Holds every view the member layout exposes, plus a nested binding for an included layout, all
 * assigned once in the constructor. Most views come in four parallel sets told apart by the suffix
 * 1 to 4: selection mark, plan container, top and bottom backgrounds, used mask, days, discount,
 * gift, original price and price. Single views cover the price strip, the agreement box, the
 * refresh container, the selected price and expiry, the limit and match texts, the protocol text
 * and the pay button.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.kproduce.roundcorners.RoundTextView;

/**
 * Binds the member screen: the four plans with their prices, gifts and discounts, the member
 * examples (an included layout), the agreement box and the pay button.
 */
public abstract class ActivityUserMemberBinding extends ViewDataBinding {
  /**
   * Nested binding for the included layout; its views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final LayoutUserMemberProfileBinding userMemberProfile;

  /**
   * ivSelected1 to ivSelected4 are separate fields, not an array, so any per-plan loop must list
   * them explicitly, as must the other numbered sets.
   */
  @NonNull
  public final ImageView ivSelected1;

  @NonNull
  public final ImageView ivSelected2;

  @NonNull
  public final ImageView ivSelected3;

  @NonNull
  public final ImageView ivSelected4;

  /**
   * layoutPrices is a LinearLayout distinct from the four RelativeLayout plan containers that
   * follow.
   */
  @NonNull
  public final LinearLayout layoutPrices;

  @NonNull
  public final RelativeLayout layoutPlan1;

  @NonNull
  public final RelativeLayout layoutPlan2;

  @NonNull
  public final RelativeLayout layoutPlan3;

  @NonNull
  public final RelativeLayout layoutPlan4;

  @NonNull
  public final LinearLayout bgPlanTop1;

  @NonNull
  public final LinearLayout bgPlanTop2;

  @NonNull
  public final LinearLayout bgPlanTop3;

  @NonNull
  public final LinearLayout bgPlanTop4;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * maskUsed1 to maskUsed4 are RelativeLayout, the same type as layoutPlan1 to layoutPlan4, so
   * swapping those arguments would still compile.
   */
  @NonNull
  public final RelativeLayout maskUsed1;

  @NonNull
  public final RelativeLayout maskUsed2;

  @NonNull
  public final RelativeLayout maskUsed3;

  @NonNull
  public final RelativeLayout maskUsed4;

  @NonNull
  public final TextView tvDays1;

  @NonNull
  public final TextView tvDays2;

  @NonNull
  public final TextView tvDays3;

  @NonNull
  public final TextView tvDays4;

  @NonNull
  public final RoundTextView tvDiscount1;

  @NonNull
  public final RoundTextView tvDiscount2;

  @NonNull
  public final RoundTextView tvDiscount3;

  @NonNull
  public final RoundTextView tvDiscount4;

  @NonNull
  public final TextView tvMatchInfo;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSelectExpire;

  @NonNull
  public final RoundTextView tvPay;

  @NonNull
  public final TextView tvGift1;

  @NonNull
  public final TextView tvGift2;

  @NonNull
  public final TextView tvGift3;

  @NonNull
  public final TextView tvGift4;

  @NonNull
  public final TextView tvSelectPrice;

  /**
   * Each plan has both a tvOriginalPrice and a tvPrice, two TextViews that differ only by name.
   */
  @NonNull
  public final TextView tvOriginalPrice1;

  @NonNull
  public final TextView tvOriginalPrice2;

  @NonNull
  public final TextView tvOriginalPrice3;

  @NonNull
  public final TextView tvOriginalPrice4;

  @NonNull
  public final TextView tvVipLimit;

  /**
   * bgPlanBottom1 to bgPlanBottom4 are TextView while bgPlanTop1 to bgPlanTop4 are LinearLayout,
   * so the top and bottom of a plan are set up through different view APIs.
   */
  @NonNull
  public final TextView bgPlanBottom1;

  @NonNull
  public final TextView bgPlanBottom2;

  @NonNull
  public final TextView bgPlanBottom3;

  @NonNull
  public final TextView bgPlanBottom4;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  /**
   * Only plans 1 and 4 have a free-trial view, and there is no tvFreeTrial2 or tvFreeTrial3. Code
   * that treats the four plans alike must skip those two.
   */
  @NonNull
  public final TextView tvFreeTrial1;

  @NonNull
  public final TextView tvFreeTrial4;

  /**
   * Takes 52 view arguments in a fixed order, many of the same type, so a misplaced one binds the
   * wrong view without any error.
   */
  public ActivityUserMemberBinding(Object _bindingComponent, View _root, LayoutUserMemberProfileBinding userMemberProfile, ImageView ivSelected1, ImageView ivSelected2, ImageView ivSelected3, ImageView ivSelected4, LinearLayout layoutPrices, RelativeLayout layoutPlan1, RelativeLayout layoutPlan2, RelativeLayout layoutPlan3, RelativeLayout layoutPlan4, LinearLayout bgPlanTop1, LinearLayout bgPlanTop2, LinearLayout bgPlanTop3, LinearLayout bgPlanTop4, CheckBox cbAgreement, SwipeRefreshLayout swipeRefresh, RelativeLayout maskUsed1, RelativeLayout maskUsed2, RelativeLayout maskUsed3, RelativeLayout maskUsed4, TextView tvDays1, TextView tvDays2, TextView tvDays3, TextView tvDays4, RoundTextView tvDiscount1, RoundTextView tvDiscount2, RoundTextView tvDiscount3, RoundTextView tvDiscount4, TextView tvMatchInfo, TextView tvProtocol, TextView tvSelectExpire, RoundTextView tvPay, TextView tvGift1, TextView tvGift2, TextView tvGift3, TextView tvGift4, TextView tvSelectPrice, TextView tvOriginalPrice1, TextView tvOriginalPrice2, TextView tvOriginalPrice3, TextView tvOriginalPrice4, TextView tvVipLimit, TextView bgPlanBottom1, TextView bgPlanBottom2, TextView bgPlanBottom3, TextView bgPlanBottom4, TextView tvPrice1, TextView tvPrice2, TextView tvPrice3, TextView tvPrice4, TextView tvFreeTrial1, TextView tvFreeTrial4) {
    // Passes 1 as the local field count for the base class. Every other binding shown without an
    // include passes 0.
    super(_bindingComponent, _root, 1);
    // Assignment order mirrors the parameter list. The fields are final, so this constructor is
    // the only place they are set.
    this.userMemberProfile = userMemberProfile;
    this.ivSelected1 = ivSelected1;
    this.ivSelected2 = ivSelected2;
    this.ivSelected3 = ivSelected3;
    this.ivSelected4 = ivSelected4;
    this.layoutPrices = layoutPrices;
    this.layoutPlan1 = layoutPlan1;
    this.layoutPlan2 = layoutPlan2;
    this.layoutPlan3 = layoutPlan3;
    this.layoutPlan4 = layoutPlan4;
    this.bgPlanTop1 = bgPlanTop1;
    this.bgPlanTop2 = bgPlanTop2;
    this.bgPlanTop3 = bgPlanTop3;
    this.bgPlanTop4 = bgPlanTop4;
    this.cbAgreement = cbAgreement;
    this.swipeRefresh = swipeRefresh;
    this.maskUsed1 = maskUsed1;
    this.maskUsed2 = maskUsed2;
    this.maskUsed3 = maskUsed3;
    this.maskUsed4 = maskUsed4;
    this.tvDays1 = tvDays1;
    this.tvDays2 = tvDays2;
    this.tvDays3 = tvDays3;
    this.tvDays4 = tvDays4;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvDiscount3 = tvDiscount3;
    this.tvDiscount4 = tvDiscount4;
    this.tvMatchInfo = tvMatchInfo;
    this.tvProtocol = tvProtocol;
    this.tvSelectExpire = tvSelectExpire;
    this.tvPay = tvPay;
    this.tvGift1 = tvGift1;
    this.tvGift2 = tvGift2;
    this.tvGift3 = tvGift3;
    this.tvGift4 = tvGift4;
    this.tvSelectPrice = tvSelectPrice;
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvOriginalPrice2 = tvOriginalPrice2;
    this.tvOriginalPrice3 = tvOriginalPrice3;
    this.tvOriginalPrice4 = tvOriginalPrice4;
    this.tvVipLimit = tvVipLimit;
    this.bgPlanBottom1 = bgPlanBottom1;
    this.bgPlanBottom2 = bgPlanBottom2;
    this.bgPlanBottom3 = bgPlanBottom3;
    this.bgPlanBottom4 = bgPlanBottom4;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvFreeTrial1 = tvFreeTrial1;
    this.tvFreeTrial4 = tvFreeTrial4;
  }
}
