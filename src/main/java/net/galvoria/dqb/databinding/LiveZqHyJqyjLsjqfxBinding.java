/*
 * Declares the abstract binding for a layout that exposes nine views: four TextViews, two
 * ImageViews, two CircleProgressBar widgets and one RecyclerView. The constructor stores each one
 * and passes zero observed local fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.CircleProgressBar;

/** The binding of layout live_zq_hy_jqyj_lsjqfx. */
public abstract class LiveZqHyJqyjLsjqfxBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivAwayTeamIcon;

  @NonNull
  public final ImageView ivHomeTeamIcon;

  /**
   * Field names follow the layout ids exactly as spelled, such as pb_away_cirecle.
   */
  @NonNull
  public final CircleProgressBar pbAwayCirecle;

  @NonNull
  public final CircleProgressBar pbHomeCirecle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAwayName;

  @NonNull
  public final TextView tvHomeCon;

  @NonNull
  public final TextView tvHomeName;

  /**
   * Parameter order must match the Impl's private constructor, which passes bindings slots 1 to 9
   * in this order. Swapping two parameters of the same type would still compile but would wire the
   * wrong views.
   */
  public LiveZqHyJqyjLsjqfxBinding(Object _bindingComponent, View _root, TextView emptyView, ImageView ivAwayTeamIcon, ImageView ivHomeTeamIcon, CircleProgressBar pbAwayCirecle, CircleProgressBar pbHomeCirecle, RecyclerView recyclerView, TextView tvAwayName, TextView tvHomeCon, TextView tvHomeName) {
    super(_bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.ivAwayTeamIcon = ivAwayTeamIcon;
    this.ivHomeTeamIcon = ivHomeTeamIcon;
    this.pbAwayCirecle = pbAwayCirecle;
    this.pbHomeCirecle = pbHomeCirecle;
    this.recyclerView = recyclerView;
    this.tvAwayName = tvAwayName;
    this.tvHomeCon = tvHomeCon;
    this.tvHomeName = tvHomeName;
  }
}
