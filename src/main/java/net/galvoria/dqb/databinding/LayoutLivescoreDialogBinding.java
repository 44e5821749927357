/*
 * Binding for layout_livescore_dialog that adds no view fields to the root and tracks no
 * observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_livescore_dialog. */
public abstract class LayoutLivescoreDialogBinding extends ViewDataBinding {
  public LayoutLivescoreDialogBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
