/*
 * Base binding for fragment_profit with no view fields; it passes the component and root upward
 * and tracks no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_profit. */
public abstract class FragmentProfitBinding extends ViewDataBinding {
  public FragmentProfitBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
