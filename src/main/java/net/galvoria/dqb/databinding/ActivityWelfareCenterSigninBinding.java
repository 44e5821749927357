/*
 * Base binding for the welfare-center sign-in screen; the root is its only view, and no observable
 * fields are registered with the base class.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_welfare_center_signin. */
public abstract class ActivityWelfareCenterSigninBinding extends ViewDataBinding {
  public ActivityWelfareCenterSigninBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
