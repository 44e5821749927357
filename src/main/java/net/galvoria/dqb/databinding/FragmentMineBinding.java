/*
 * Holds final references to the twenty-two views of the fragment_mine layout and sits on top of
 * androidx ViewDataBinding. The abstract class stores only what its constructor receives.
 * FragmentMineBindingImpl finds the views in the inflated tree and hands them over in one fixed
 * order, and after that no field changes. The views are TextView, LinearLayout and ImageView
 * widgets plus a single SwipeRefreshLayout.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The binding of layout fragment_mine. */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each field below is set once from the constructor argument of the same name and stays final
   * for the life of the binding.
   */
  @NonNull
  public final TextView clAttach;

  @NonNull
  public final TextView clBindMobile;

  @NonNull
  public final TextView clFans;

  @NonNull
  public final TextView clHelpCenter;

  @NonNull
  public final TextView clInstruction;

  @NonNull
  public final LinearLayout clMine;

  @NonNull
  public final LinearLayout clMine2;

  @NonNull
  public final TextView clSetting;

  @NonNull
  public final TextView clUserAgreement;

  @NonNull
  public final LinearLayout clUserTop;

  @NonNull
  public final LinearLayout clVip;

  @NonNull
  public final ImageView drawableVipLeft;

  @NonNull
  public final TextView heightView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMemberIntegral;

  @NonNull
  public final ImageView ivNew;

  /**
   * This is the only SwipeRefreshLayout in the binding; every other field is a plain widget or a
   * LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvFeesSpending;

  @NonNull
  public final TextView tvIntegralNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserText;

  /**
   * Arguments are positional and are copied straight to the fields. Many share a type, so swapping
   * two TextView or two LinearLayout arguments would still compile and point a field at the wrong
   * view. The order must match the bindings indexes the subclass reads.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, TextView clAttach, TextView clBindMobile, TextView clFans, TextView clHelpCenter, TextView clInstruction, LinearLayout clMine, LinearLayout clMine2, TextView clSetting, TextView clUserAgreement, LinearLayout clUserTop, LinearLayout clVip, ImageView drawableVipLeft, TextView heightView, ImageView ivAvatar, ImageView ivMemberIntegral, ImageView ivNew, SwipeRefreshLayout swipe, TextView tvDeadline, TextView tvFeesSpending, TextView tvIntegralNumber, TextView tvUserName, TextView tvUserText) {
    // The trailing 0 is the number of observable fields ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, 0);
    this.clAttach = clAttach;
    this.clBindMobile = clBindMobile;
    this.clFans = clFans;
    this.clHelpCenter = clHelpCenter;
    this.clInstruction = clInstruction;
    this.clMine = clMine;
    this.clMine2 = clMine2;
    this.clSetting = clSetting;
    this.clUserAgreement = clUserAgreement;
    this.clUserTop = clUserTop;
    this.clVip = clVip;
    this.drawableVipLeft = drawableVipLeft;
    this.heightView = heightView;
    this.ivAvatar = ivAvatar;
    this.ivMemberIntegral = ivMemberIntegral;
    this.ivNew = ivNew;
    this.swipe = swipe;
    this.tvDeadline = tvDeadline;
    this.tvFeesSpending = tvFeesSpending;
    this.tvIntegralNumber = tvIntegralNumber;
    this.tvUserName = tvUserName;
    this.tvUserText = tvUserText;
  }
}
