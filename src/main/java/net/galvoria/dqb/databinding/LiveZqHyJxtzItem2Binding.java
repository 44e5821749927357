/*
 * Declares the abstract binding for a layout that exposes no views. Zero observed local fields are
 * passed to ViewDataBinding.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jxtz_item_2. */
public abstract class LiveZqHyJxtzItem2Binding extends ViewDataBinding {
  public LiveZqHyJxtzItem2Binding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
