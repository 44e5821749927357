/*
 * Base binding for header_banner with no view fields, passing the component and root to
 * ViewDataBinding with no tracked fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout header_banner. */
public abstract class HeaderBannerBinding extends ViewDataBinding {
  public HeaderBannerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
