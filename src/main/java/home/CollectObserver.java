/*
 * Passes each observed value to a static HomeFragment handler, with type choosing whether it is
 * treated as a List or as CollectData.
 */
package home;

import androidx.lifecycle.Observer;

import java.util.List;

import net.galvoria.dqb.data.bean.CollectData;
import net.galvoria.dqb.ui.main.home.HomeFragment;

public final class CollectObserver implements Observer {
    // 0: list data, otherwise: collect data
    public final int type;
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                HomeFragment.handleList(fragment, (List) obj);
                return;
            default:
                // Every nonzero type takes this branch, so a value that is not CollectData throws
                // ClassCastException.
                HomeFragment.handleCollectData(fragment, (CollectData) obj);
                return;
        }
    }

    public CollectObserver(HomeFragment homeFragment, int type) {
        this.type = type;
        fragment = homeFragment;
    }
}
