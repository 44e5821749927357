/*
 * Keeps final references to the bottom navigation bar and the FrameLayout content container, both
 * assigned once in the constructor.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The binding of layout activity_main. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout mainContent;

  public ActivityMainBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNav, FrameLayout mainContent) {
    // 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.bottomNav = bottomNav;
    this.mainContent = mainContent;
  }
}
