/*
 * Base binding for the change-ip layout; it exposes no views and, given the 0 passed upward,
 * watches no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_change_ip. */
public abstract class ActivityChangeIpBinding extends ViewDataBinding {
  public ActivityChangeIpBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
