/*
 * Binding for layout_user_member_price whose only view is the root; the superclass is told no
 * observable fields exist.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_user_member_price. */
public abstract class LayoutUserMemberPriceBinding extends ViewDataBinding {
  public LayoutUserMemberPriceBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
