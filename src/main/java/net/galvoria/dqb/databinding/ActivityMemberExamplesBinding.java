/*
 * Declares no view fields; the constructor only forwards the component and root to
 * ViewDataBinding, passing 0 for the observable field count.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout activity_member_examples. */
public abstract class ActivityMemberExamplesBinding extends ViewDataBinding {
  public ActivityMemberExamplesBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
