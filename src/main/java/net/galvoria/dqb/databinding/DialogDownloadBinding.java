/*
 * Base binding for dialog_download that exposes its single view with an id, progressLayout, a
 * LinearLayout stored once by the constructor.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout dialog_download. */
public abstract class DialogDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout progressLayout;

  public DialogDownloadBinding(Object _bindingComponent, View _root, LinearLayout progressLayout) {
    super(_bindingComponent, _root, 0);
    this.progressLayout = progressLayout;
  }
}
