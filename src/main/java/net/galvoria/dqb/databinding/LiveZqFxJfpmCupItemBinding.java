/*
 * Declares the abstract binding for one layout. It exposes no views and passes zero observed local
 * fields to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_fx_jfpm_cup_item. */
public abstract class LiveZqFxJfpmCupItemBinding extends ViewDataBinding {
  public LiveZqFxJfpmCupItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
