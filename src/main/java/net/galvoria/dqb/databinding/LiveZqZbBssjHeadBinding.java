package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the head row of the live statistics table; it has no fields of its own.
 */
public abstract class LiveZqZbBssjHeadBinding extends ViewDataBinding {
  public LiveZqZbBssjHeadBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
