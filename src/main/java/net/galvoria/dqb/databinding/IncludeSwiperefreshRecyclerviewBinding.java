/*
 * Holds the two views of include_swiperefresh_recyclerview, a RecyclerView and a
 * SwipeRefreshLayout, in final fields set once by the constructor. The 0 passed upward means no
 * observable fields are tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The binding of layout include_swiperefresh_recyclerview. */
public abstract class IncludeSwiperefreshRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The two views have different types, so a swapped argument order would not compile.
   */
  public IncludeSwiperefreshRecyclerviewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
