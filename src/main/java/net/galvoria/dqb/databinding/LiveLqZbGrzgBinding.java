/*
 * Abstract binding for a layout that exposes no views or variables.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_lq_zb_grzg. */
public abstract class LiveLqZbGrzgBinding extends ViewDataBinding {
  public LiveLqZbGrzgBinding(Object _bindingComponent, View _root) {
    // Zero local fields are tracked.
    super(_bindingComponent, _root, 0);
  }
}
