/*
 * Abstract binding for a layout that exposes no view fields and tracks no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupChangeHeadIconBinding extends ViewDataBinding {
  public PopupChangeHeadIconBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
