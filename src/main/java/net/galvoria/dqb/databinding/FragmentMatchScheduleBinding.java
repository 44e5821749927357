/*
 * Binding base for fragment_match_schedule with no child view fields; it forwards the root and a
 * zero observed-field count.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_match_schedule. */
public abstract class FragmentMatchScheduleBinding extends ViewDataBinding {
  public FragmentMatchScheduleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
