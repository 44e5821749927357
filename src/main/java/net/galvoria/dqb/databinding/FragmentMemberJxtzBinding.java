/*
 * Binding base for fragment_member_jxtz with no view fields; its constructor forwards the root and
 * a zero observed-field count.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_member_jxtz. */
public abstract class FragmentMemberJxtzBinding extends ViewDataBinding {
  public FragmentMemberJxtzBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
