package net.galvoria.dqb.databinding;

import android.view.View;
import androidx.annotation.NonNull;

/** The binding of layout layout_vip, a plain layout that data-binding layouts include. */
public final class LayoutVipBinding {
  @NonNull
  private final View rootView;

  private LayoutVipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBinding bind(@NonNull View rootView) {
    return new LayoutVipBinding(rootView);
  }
}
