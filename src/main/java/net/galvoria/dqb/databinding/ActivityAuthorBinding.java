/*
 * Exposes the swipe-refresh container of the author layout as a final field; the 0 given to the
 * parent means no observable fields are tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The binding of layout activity_author. */
public abstract class ActivityAuthorBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityAuthorBinding(Object _bindingComponent, View _root, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, 0);
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
