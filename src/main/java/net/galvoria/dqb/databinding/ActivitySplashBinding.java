/*
 * Base binding that holds just the root of its layout, with no views exposed by id and no observed
 * fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_splash. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  public ActivitySplashBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
