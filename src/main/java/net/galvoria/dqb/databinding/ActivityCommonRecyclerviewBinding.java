/*
 * Exposes the list, its swipe-refresh wrapper and the title bar of the common recycler-view layout
 * as final fields that the subclass sets once.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_common_recyclerview. */
public abstract class ActivityCommonRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleLayout titleBar;

  /**
   * The parameter order (recycler view, refresh layout, title bar) matches bindings[1] to
   * bindings[3]; the 0 means no observable fields.
   */
  public ActivityCommonRecyclerviewBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TitleLayout titleBar) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
  }
}
