/*
 * Holds the abstract binding for one layout with no exposed views, calling ViewDataBinding with
 * zero observed local fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout live_zq_hy_jcrd_tzwc. */
public abstract class LiveZqHyJcrdTzwcBinding extends ViewDataBinding {
  public LiveZqHyJcrdTzwcBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
