/*
 * Observer that either shows a goal dialog for live score updates or forwards API responses to a
 * fragment, choosing by a kind fixed at construction. Kind 0 expects a BaseActivity target and
 * LiveScoreBean values. Every other kind expects a BaseFragment target and ApiResponse values, and
 * a mismatch fails with ClassCastException.
 */
package app.startup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.evbevia.lib_base.data.bean.ApiResponse;

import net.galvoria.dqb.base.BaseActivity;
import net.galvoria.dqb.base.BaseFragment;
import net.galvoria.dqb.ui.LiveScoreGoalDialog;
import net.galvoria.dqb.webscoket.bean.LiveScoreBean;

public final class LiveScoreGoalObserver implements Observer {
    public final int kind;
    public final Object target;
    public LiveScoreGoalObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            // Although written first, default matches every kind except 0.
            default:
                BaseFragment.onResponseChanged((BaseFragment) target, (ApiResponse) object);
            break;
            case 0:
                {
                    BaseActivity activity = (BaseActivity) target;
                    LiveScoreBean bean = (LiveScoreBean) object;
                    // The goal dialog is only shown while the activity is in front
                    if (bean != null && activity.isFront) {
                        // One LiveScoreGoalDialog is created on first use and kept in a static
                        // field, so later goals from any activity reuse that same instance.
                        if (LiveScoreGoalDialog.instance == null) {
                            LiveScoreGoalDialog.instance = new LiveScoreGoalDialog();
                        }
                        LiveScoreGoalDialog dialog = LiveScoreGoalDialog.instance;
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        // The current activity's fragment manager is passed on each call, so the
                        // shared dialog attaches to the activity that received this update.
                        dialog.showGoal(activity, supportFragmentManager, bean);
                    }
                    break;
                }
        }
    }
}
