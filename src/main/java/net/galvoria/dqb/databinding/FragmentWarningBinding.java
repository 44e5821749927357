/*
 * Base binding for the warning fragment layout; it holds no view handles and registers 0
 * observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWarningBinding extends ViewDataBinding {
  public FragmentWarningBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
