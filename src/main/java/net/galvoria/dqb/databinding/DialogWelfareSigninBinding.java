package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_welfare_signin. */
public abstract class DialogWelfareSigninBinding extends ViewDataBinding {
  public DialogWelfareSigninBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
