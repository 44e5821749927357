/*
 * Binding base for fragment_member_jctj that exposes no child views, passing the root and a zero
 * observed-field count upward.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_member_jctj. */
public abstract class FragmentMemberJctjBinding extends ViewDataBinding {
  public FragmentMemberJctjBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
