/*
 * Base binding for fragment_zq_live_member; it keeps no view fields and hands the component and
 * root to ViewDataBinding with no tracked fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout fragment_zq_live_member. */
public abstract class FragmentZqLiveMemberBinding extends ViewDataBinding {
  public FragmentZqLiveMemberBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
