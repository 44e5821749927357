/*
 * Abstract binding for a layout that exposes no views or variables.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_welfare_signin. */
public abstract class LayoutWelfareSigninBinding extends ViewDataBinding {
  public LayoutWelfareSigninBinding(Object _bindingComponent, View _root) {
    // Passes zero tracked local fields to the base class.
    super(_bindingComponent, _root, 0);
  }
}
