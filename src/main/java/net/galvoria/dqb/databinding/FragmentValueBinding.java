/*
 * Declares the seven typed view handles of the value fragment layout: two image views, two text
 * views, a tab strip, a refresh container and a list. The subclass constructor assigns each one
 * once from the looked-up views. The 0 given to ViewDataBinding means no observable fields are
 * watched.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentValueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Argument order matters. The subclass passes slots by position, so swapping two parameters of
   * the same type, such as the image views, would silently swap the handles.
   */
  public FragmentValueBinding(Object _bindingComponent, View _root, ImageView firstImageView,
      ImageView secondImageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabLayout, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
