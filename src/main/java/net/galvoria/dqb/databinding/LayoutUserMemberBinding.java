/*
 * Binding for layout_user_member exposing no view fields beyond the root and no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_user_member. */
public abstract class LayoutUserMemberBinding extends ViewDataBinding {
  public LayoutUserMemberBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
