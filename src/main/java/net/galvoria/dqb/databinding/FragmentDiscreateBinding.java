/*
 * Keeps typed references to eight views of the fragment_discreate layout: five text views, a list,
 * a refresh container and a tab strip. A subclass locates the views and hands them to the
 * constructor, which only stores them. The base class gets the root and a zero count of observed
 * fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

/** The binding of layout fragment_discreate. */
public abstract class FragmentDiscreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView dAllCountText;

  @NonNull
  public final TextView dAllWarnText2;

  @NonNull
  public final TextView dDataView;

  @NonNull
  public final TextView dFilterAllView;

  @NonNull
  public final TextView dFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout sTabLayout;

  /**
   * Parameter order matches the slot order the subclass uses when casting its mapped views; no
   * argument is checked here.
   */
  public FragmentDiscreateBinding(Object _bindingComponent, View _root, TextView dAllCountText, TextView dAllWarnText2, TextView dDataView, TextView dFilterAllView, TextView dFilterView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TabLayout sTabLayout) {
    super(_bindingComponent, _root, 0);
    this.dAllCountText = dAllCountText;
    this.dAllWarnText2 = dAllWarnText2;
    this.dDataView = dDataView;
    this.dFilterAllView = dFilterAllView;
    this.dFilterView = dFilterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sTabLayout = sTabLayout;
  }
}
