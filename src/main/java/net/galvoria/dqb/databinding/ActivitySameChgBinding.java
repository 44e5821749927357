/*
 * Holds non-null references to the four views of its layout: a back-to-top image, a list, a
 * pull-to-refresh container and a title bar. A subclass finds these views and passes them to the
 * constructor, and this class stores each one once.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_same_chg. */
public abstract class ActivitySameChgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TitleLayout titleBar;

  /**
   * Passes 0 as the number of observed local fields, so the base class sets up no field listeners
   * for this binding.
   */
  public ActivitySameChgBinding(Object _bindingComponent, View _root, ImageView backTop, RecyclerView recycler, SwipeRefreshLayout refresh, TitleLayout titleBar) {
    super(_bindingComponent, _root, 0);
    this.backTop = backTop;
    this.recycler = recycler;
    this.refresh = refresh;
    this.titleBar = titleBar;
  }
}
