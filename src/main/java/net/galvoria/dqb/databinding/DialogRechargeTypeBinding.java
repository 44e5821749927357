/*
 * Base binding for dialog_recharge_type that carries no view fields and passes zero observable
 * fields to the base class.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_recharge_type. */
public abstract class DialogRechargeTypeBinding extends ViewDataBinding {
  public DialogRechargeTypeBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
