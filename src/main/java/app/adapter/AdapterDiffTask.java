/*
 * Holds five captured values and, when run, performs one of several deferred actions chosen by
 * mode. In mode 0 it applies an already computed DiffUtil result to a ListDiffer's adapter. That
 * task is built by the five-argument constructor and posted to the differ's main executor by
 * LiveAdapterTask. Modes 1 and other values forward the captured views, position and bean to
 * static binding methods on MatchLiveAdapter or MatchHistroyFocuseAdapter.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.galvoria.dqb.ui.main.match.all.FootballScheduleEventBean;
import net.galvoria.dqb.ui.main.match.all.MatchLiveAdapter;
import net.galvoria.dqb.ui.main.match.follow.histroy.MatchHistroyFocuseAdapter;

import app.util.Checks;

public final class AdapterDiffTask
  implements Runnable
{

  // Selects which deferred action run() performs.
  public final int mode;
  public final Object owner;
  public final Object first;
  public final Object second;
  public final int position;
  public final Object target;

  public AdapterDiffTask(BaseQuickAdapter adapter, ProgressBar progressBar, ViewGroup group, int position, FootballScheduleEventBean bean, int mode)
  {
    this.mode = mode;
    this.owner = adapter;
    this.first = progressBar;
    this.second = group;
    this.position = position;
    this.target = bean;
  }

  public final void run()
  {
    switch(this.mode)
    {
    case 0:
      ListDiffer differ = (ListDiffer)this.owner;
      // In mode 0 the position field carries the generation number of the submitted list, not an
      // item position.
      int generation = this.position;
      List newList = (List)this.first;
      DiffUtil.DiffResult result = (DiffUtil.DiffResult)this.second;
      Runnable commitCallback = (Runnable)this.target;
      Checks.requireNonNullParam(differ, "this$0");
      Checks.requireNonNullParam(result, "$result");
      // Only apply the diff if no newer list was submitted meanwhile.
      if (differ.maxScheduledGeneration == generation) {
        // The old list is read before setData replaces it, so notifyListChanged can receive both
        // the previous and the new data.
        List previousList = differ.adapter.getData();
        differ.adapter.setData$com_github_CymChad_brvah(newList);
        // The updates are dispatched only after the new list is installed, so the notifications
        // the update callback receives describe data the adapter already holds.
        result.dispatchUpdatesTo(differ.updateCallback);
        differ.notifyListChanged(previousList, commitCallback);
      }
      return;
    case 1:
      MatchLiveAdapter.bindEventView((MatchLiveAdapter)this.owner, (ProgressBar)this.first, (RelativeLayout)this.second, this.position, (FootballScheduleEventBean)this.target);
      return;
    default:
      MatchHistroyFocuseAdapter.dispatchAddEventImage((MatchHistroyFocuseAdapter)this.owner, (ProgressBar)this.first, (ConstraintLayout)this.second, this.position, (FootballScheduleEventBean)this.target);
      return;
    }
  }

  /**
   * Fixes mode 0 and stores the generation in position and the diff result in second, matching
   * what the mode 0 branch of run() casts them back to.
   */
  public AdapterDiffTask(ListDiffer differ, int generation, List newList, DiffUtil.DiffResult result, Runnable commitCallback)
  {
    this.mode = 0;
    this.owner = differ;
    this.position = generation;
    this.first = newList;
    this.second = result;
    this.target = commitCallback;
  }
}
