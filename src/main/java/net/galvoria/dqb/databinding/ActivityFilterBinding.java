/*
 * Exposes six views of the filter screen as final fields filled once by the constructor, so code
 * reaches the list, the title bar and the four text views directly rather than by id lookup.
 */
package net.galvoria.dqb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evbevia.lib_base.widgets.TitleLayout;

/** The binding of layout activity_filter. */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvHiddenCount;

  @NonNull
  public final TextView tvInvert;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSure;

  public ActivityFilterBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TitleLayout titleLayout, TextView tvHiddenCount, TextView tvInvert, TextView tvSelectAll, TextView tvSure) {
    // 0 means this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvHiddenCount = tvHiddenCount;
    this.tvInvert = tvInvert;
    this.tvSelectAll = tvSelectAll;
    this.tvSure = tvSure;
  }
}
