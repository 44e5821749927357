/*
 * Base binding for dialog_expond_company_select; no view other than the root is exposed and no
 * observable fields are registered.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_expond_company_select. */
public abstract class DialogExpondCompanySelectBinding extends ViewDataBinding {
  public DialogExpondCompanySelectBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
