package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_zb_hy_bfzs_mmdhz. */
public abstract class LayoutZbHyBfzsMmdhzBinding extends ViewDataBinding {
  public LayoutZbHyBfzsMmdhzBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
