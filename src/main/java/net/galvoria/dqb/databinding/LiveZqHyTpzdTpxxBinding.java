/*
 * Base binding for layout live_zq_hy_tpzd_tpxx; it holds no view fields and observes nothing, so
 * ViewDataBinding gets 0.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_tpzd_tpxx. */
public abstract class LiveZqHyTpzdTpxxBinding extends ViewDataBinding {
  public LiveZqHyTpzdTpxxBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
