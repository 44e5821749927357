/*
 * Declares the abstract binding for a layout that exposes five views: a LinearLayout named ljmx, a
 * RecyclerView and three TextViews. The constructor stores each one and passes zero observed local
 * fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout live_zq_hy_lsfx. */
public abstract class LiveZqHyLsfxBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ljmx;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order matches the Impl's casts of bindings slots 1 to 5.
   */
  public LiveZqHyLsfxBinding(Object _bindingComponent, View _root, LinearLayout ljmx, RecyclerView recyclerView, TextView tvRate, TextView tvResult, TextView tvTips) {
    super(_bindingComponent, _root, 0);
    this.ljmx = ljmx;
    this.recyclerView = recyclerView;
    this.tvRate = tvRate;
    this.tvResult = tvResult;
    this.tvTips = tvTips;
  }
}
