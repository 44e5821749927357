/*
 * Declares the view-pager fragment's handles and its one bindable variable, visible, which the
 * subclass stores and uses to show or hide a progress bar. Callers go through setVisible so that
 * the change is flagged and a rebind is scheduled.
 */
package net.galvoria.dqb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public Boolean visible;

  public FragmentViewpagerBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.constraintLayout = constraintLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
