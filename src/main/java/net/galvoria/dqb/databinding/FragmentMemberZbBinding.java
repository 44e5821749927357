/*
 * Keeps three views of the fragment_member_zb layout, a FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout, received from a subclass in field order. The constructor only stores them,
 * and passes the root with a zero observed-field count to the base class.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The binding of layout fragment_member_zb. */
public abstract class FragmentMemberZbBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flForecastJiesuo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMemberZbBinding(Object _bindingComponent, View _root, FrameLayout flForecastJiesuo, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, 0);
    this.flForecastJiesuo = flForecastJiesuo;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
