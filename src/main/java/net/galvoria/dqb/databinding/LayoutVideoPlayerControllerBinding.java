/*
 * Binding for layout_video_player_controller that exposes only its root view; the 0 passed to the
 * superclass means no observable fields.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of layout layout_video_player_controller. */
public abstract class LayoutVideoPlayerControllerBinding extends ViewDataBinding {
  public LayoutVideoPlayerControllerBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
