/*
 * Declares the typed view handles for the schedule-or-result fragment layout; its subclass fills
 * them from the inflated view tree before any caller reads them.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentScheduleOrResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentScheduleOrResultBinding(Object _bindingComponent, View _root,
      ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabLayout) {
    // The 0 tells the base binding there are no observable local fields to watch, which matches
    // onFieldChange always returning false in the subclass.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }
}
