/*
 * Base binding for include_toolbar with no view fields; it passes the component and root on and
 * tracks no fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout include_toolbar. */
public abstract class IncludeToolbarBinding extends ViewDataBinding {
  public IncludeToolbarBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
