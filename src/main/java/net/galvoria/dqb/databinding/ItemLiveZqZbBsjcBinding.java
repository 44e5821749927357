package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout item_live_zq_zb_bsjc. */
public abstract class ItemLiveZqZbBsjcBinding extends ViewDataBinding {
  public ItemLiveZqZbBsjcBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
