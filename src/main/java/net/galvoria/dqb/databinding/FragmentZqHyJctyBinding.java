/*
 * Holds the parts of fragment_zq_hy_jcty. Two are nested bindings, for custom_empty_view1 and for
 * a LayoutVipBinding, rather than plain views; the rest are two LinearLayouts and a
 * SwipeRefreshLayout. The constructor stores all five as given.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The binding of layout fragment_zq_hy_jcty. */
public abstract class FragmentZqHyJctyBinding extends ViewDataBinding {
  /**
   * This holds a child binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final CustomEmptyView1Binding layoutEmpty;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * This is also a binding object; the subclass creates it by binding an already-found view.
   */
  @NonNull
  public final LayoutVipBinding layoutVip;

  public FragmentZqHyJctyBinding(Object _bindingComponent, View _root, CustomEmptyView1Binding layoutEmpty, LinearLayout contentLayout, SwipeRefreshLayout swipeRefresh, LinearLayout titleBar, LayoutVipBinding layoutVip) {
    // Unlike the simpler bindings here, this passes 1 as ViewDataBinding's count of tracked local
    // fields.
    super(_bindingComponent, _root, 1);
    this.layoutEmpty = layoutEmpty;
    this.contentLayout = contentLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.layoutVip = layoutVip;
  }
}
