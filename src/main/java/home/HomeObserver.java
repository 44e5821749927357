/*
 * Passes each observed value to a static HomeFragment handler, with type choosing whether it is
 * treated as a PageResponse or as a User.
 */
package home;

import androidx.lifecycle.Observer;

import com.evbevia.lib_base.data.bean.PageResponse;

import net.galvoria.dqb.data.bean.User;
import net.galvoria.dqb.ui.main.home.HomeFragment;

public final class HomeObserver implements Observer {
    // 0: page data, otherwise: user
    public final int type;
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                HomeFragment.handlePageResponse(fragment, (PageResponse) obj);
                return;
            default:
                // Every nonzero type takes this branch, so a value that is not a User throws
                // ClassCastException.
                HomeFragment.handleUser(fragment, (User) obj);
                return;
        }
    }

    public HomeObserver(HomeFragment homeFragment, int type) {
        this.type = type;
        fragment = homeFragment;
    }
}
