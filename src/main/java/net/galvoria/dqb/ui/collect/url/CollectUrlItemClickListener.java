/*
 * Routes item-child clicks from a BaseQuickAdapter list to one of several fragments, chosen by the
 * kind value given at construction. Kind 0 uncollects the tapped CollectUrl through
 * CollectUrlViewModel and passes a callback that holds the fragment and the clicked position.
 * Kinds 1 to 5, and any other value, pass the adapter, view and position to a static handler on
 * the matching fragment class. The caller must pair each kind with a fragment of the right type.
 */
package net.galvoria.dqb.ui.collect.url;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbevia.lib_base.ext.BaseViewModelExtKt;

import i4.ItemChildClickListener;

import net.galvoria.dqb.base.BaseFragment;
import net.galvoria.dqb.data.bean.CollectUrl;
import net.galvoria.dqb.ui.main.basketball.match.all.AllBasketBallFragment;
import net.galvoria.dqb.ui.main.feature.FeatureFragment;
import net.galvoria.dqb.ui.main.home.HomeFragment;
import net.galvoria.dqb.ui.main.match.all.AllFragment;
import net.galvoria.dqb.ui.main.match.detail.member.value.common.TeamCommonFragment;
import net.galvoria.dqb.ui.main.warning.TradeFragment;

public final class CollectUrlItemClickListener implements ItemChildClickListener {
    public final BaseFragment fragment;
    // Selects which fragment's item child click handler is used
    public final int kind;

    @Override
    public final void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        switch (this.kind) {
            case 0: {
                // The cast assumes the fragment matches kind 0. A mismatched pairing throws
                // ClassCastException here, and the same holds for the casts in the later cases.
                final CollectUrlFragment collectUrlFragment = (CollectUrlFragment) this.fragment;
                final CollectUrlViewModel mViewModel = collectUrlFragment.getMViewModel();
                // The adapter item at the clicked position is cast to CollectUrl, and only its id
                // goes into the request.
                final int id = ((CollectUrl) baseQuickAdapter.getItem(n)).getId();
                // The callback captures both the fragment and the clicked position n, so the list
                // position is available when the uncollect request calls back.
                final CollectUrlFragment$initView$1$1$1$1$1 onUnCollected = new CollectUrlFragment$initView$1$1$1$1$1(collectUrlFragment, n);
                BaseViewModelExtKt.launchRequest(mViewModel, new CollectUrlViewModel$unCollectUrl$2(mViewModel, id, onUnCollected, null));
                return;
            }
            case 1:
                AllBasketBallFragment.handleItemChildClick((AllBasketBallFragment) this.fragment, baseQuickAdapter, view, n);
                return;
            case 2:
                FeatureFragment.handleItemChildClick((FeatureFragment) this.fragment, baseQuickAdapter, view, n);
                return;
            case 3:
                HomeFragment.handleItemChildClick((HomeFragment) this.fragment, baseQuickAdapter, view, n);
                return;
            case 4:
                AllFragment.handleItemChildClick((AllFragment) this.fragment, baseQuickAdapter, view, n);
                return;
            case 5:
                TeamCommonFragment.handleItemChildClick((TeamCommonFragment) this.fragment, baseQuickAdapter, view, n);
                return;
            // Every kind outside 0 to 5, including negative values, falls through to
            // TradeFragment, so that fragment must be passed for any such kind.
            default:
                TradeFragment.handleItemChildClick((TradeFragment) this.fragment, baseQuickAdapter, view, n);
                return;
        }
    }

    public CollectUrlItemClickListener(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
