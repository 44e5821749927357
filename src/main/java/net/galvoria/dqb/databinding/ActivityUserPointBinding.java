/*
 * Abstract holder for the points screen's views: an included swipe-refresh list binding, a title
 * bar and two text views. A subclass locates these views and passes them to the constructor, which
 * stores each one in a final field. The 1 passed to the superclass reserves one observed
 * local-field slot.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evbevia.lib_base.widgets.TitleLayout;

/**
 * 用户积分
 */
public abstract class ActivityUserPointBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSwiperefreshRecyclerviewBinding swipeRecyclerBinding;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView ruleText;

  public ActivityUserPointBinding(Object _bindingComponent, View _root,
      IncludeSwiperefreshRecyclerviewBinding swipeRecyclerBinding, TitleLayout titleLayout,
      TextView balanceText, TextView ruleText) {
    super(_bindingComponent, _root, 1);
    this.swipeRecyclerBinding = swipeRecyclerBinding;
    this.titleLayout = titleLayout;
    this.balanceText = balanceText;
    this.ruleText = ruleText;
  }
}
