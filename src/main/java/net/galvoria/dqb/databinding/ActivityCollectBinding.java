/*
 * Base binding for the collect layout; it holds no view fields and passes 0 to the parent, so
 * nothing observable is tracked.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_collect. */
public abstract class ActivityCollectBinding extends ViewDataBinding {
  public ActivityCollectBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
