/*
 * Binding for layout_member_common_predicton that exposes only its root, with no child view fields
 * and no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_member_common_predicton. */
public abstract class LayoutMemberCommonPredictonBinding extends ViewDataBinding {
  public LayoutMemberCommonPredictonBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
