/*
 * Exposes the scroll-to-top image, title layout, recycler view and swipe-refresh container of the
 * activity_discrete_chg layout as final fields, which the subclass sets once in constructor order.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_discrete_chg. */
public abstract class ActivityDiscreteChgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final TitleLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout smartRefresh;

  /**
   * The argument order matches bindings[1] to bindings[4]; the 0 tells the parent that no
   * observable fields are tracked.
   */
  public ActivityDiscreteChgBinding(Object _bindingComponent, View _root, ImageView btnScrollTop, TitleLayout layoutTitle, RecyclerView recyclerView, SwipeRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, 0);
    this.btnScrollTop = btnScrollTop;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }
}
