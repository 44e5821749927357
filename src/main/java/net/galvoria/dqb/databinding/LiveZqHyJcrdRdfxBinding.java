/*
 * Abstract binding for a layout that exposes no views. Its constructor forwards to ViewDataBinding
 * with zero observed local fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jcrd_rdfx. */
public abstract class LiveZqHyJcrdRdfxBinding extends ViewDataBinding {
  public LiveZqHyJcrdRdfxBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
