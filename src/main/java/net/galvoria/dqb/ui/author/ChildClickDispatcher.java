/*
 * Handles child-view clicks in list adapters for several screens with one listener class. The
 * constructor stores the owning screen and an integer kind. onItemChildClick switches on kind,
 * casts owner to the matching screen type, and passes on the adapter, the clicked view and the
 * position. Kinds 1 to 10 go to a static handler on that screen, any other kind except 0 goes to
 * SearchResultActivity, and kind 0 is handled inline by collecting or uncollecting an article
 * through AuthorViewModel.
 */
package net.galvoria.dqb.ui.author;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evbevia.lib_base.ext.BaseViewModelExtKt;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.Objects;

import net.galvoria.dqb.ui.collect.article.CollectArticleFragment;
import net.galvoria.dqb.ui.main.decision.DecisionFragment;
import net.galvoria.dqb.ui.main.match.detail.member.discrete.DiscreteAnalysis;
import net.galvoria.dqb.ui.main.match.follow.FollowFragment;
import net.galvoria.dqb.ui.main.match.schedule.ScheduleFragment;
import net.galvoria.dqb.ui.main.mine.complaints.ComplaintsReportActivity;
import net.galvoria.dqb.ui.main.mine.feedback.FeedBackActivity;
import net.galvoria.dqb.ui.main.value.ValueFragment;
import net.galvoria.dqb.ui.main.warning.WarningFragment;
import net.galvoria.dqb.ui.main.wechat.WechatChildFragment;
import net.galvoria.dqb.ui.search.result.SearchResultActivity;

public final class ChildClickDispatcher
        implements OnItemChildClickListener {
    // selects which screen's child-click handler runs
    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or the cast in onItemChildClick throws
     * ClassCastException; for example, kind 4 needs a FollowFragment.
     */
    public final Object owner;

    public ChildClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 0: {
                AuthorActivity authorActivity = (AuthorActivity)this.owner;
                // Reads the clicked article's current state: an article already collected gets an
                // uncollect request, and any other gets a collect request.
                if (authorActivity.getArticleAdapter().getItem(position).getCollect()) {
                    AuthorViewModel authorViewModel = authorActivity.getMViewModel();
                    int articleId = authorActivity.getArticleAdapter().getItem(position).getId();
                    AuthorActivity$initView$1$2$1$2$1 onUncollected = new AuthorActivity$initView$1$2$1$2$1(authorActivity, position);
                    // Throws NullPointerException here if the activity returns no view model,
                    // before any request is launched.
                    Objects.requireNonNull(authorViewModel);
                    // The article id was read into an int before launch, so the request uses the
                    // id from click time even if the adapter's data changes later.
                    BaseViewModelExtKt.launchRequest(authorViewModel, new AuthorViewModel$unCollectArticle$2(authorViewModel, articleId, onUncollected, null));
                    return;
                }
                // Same request path as above with the collect variant, reached only when
                // getCollect() is false.
                AuthorViewModel authorViewModel = authorActivity.getMViewModel();
                int articleId = authorActivity.getArticleAdapter().getItem(position).getId();
                AuthorActivity$initView$1$2$1$2$2 onCollected = new AuthorActivity$initView$1$2$1$2$2(authorActivity, position);
                Objects.requireNonNull(authorViewModel);
                BaseViewModelExtKt.launchRequest(authorViewModel, new AuthorViewModel$collectArticle$2(authorViewModel, articleId, onCollected, null));
                return;
            }
            case 1:
                CollectArticleFragment.onUnCollectClick((CollectArticleFragment)this.owner, baseQuickAdapter, view, position);
                return;
            case 2:
                DecisionFragment.onMatchChildClick((DecisionFragment)this.owner, baseQuickAdapter, view, position);
                return;
            case 3:
                DiscreteAnalysis.onDiscreteChildClick((DiscreteAnalysis)this.owner, baseQuickAdapter, view, position);
                return;
            case 4:
                FollowFragment.onFollowChildClick((FollowFragment)this.owner, baseQuickAdapter, view, position);
                return;
            case 5:
                ScheduleFragment.onScheduleChildClick((ScheduleFragment)this.owner, baseQuickAdapter, view, position);
                return;
            case 6:
                ComplaintsReportActivity.onReportChildClick((ComplaintsReportActivity)this.owner, baseQuickAdapter, view, position);
                return;
            case 7:
                FeedBackActivity.onFeedbackChildClick((FeedBackActivity)this.owner, baseQuickAdapter, view, position);
                return;
            case 8:
                ValueFragment.onValueChildClick((ValueFragment)this.owner, baseQuickAdapter, view, position);
                return;
            case 9:
                WarningFragment.onWarningChildClick((WarningFragment)this.owner, baseQuickAdapter, view, position);
                return;
            case 10:
                WechatChildFragment.onWechatChildClick((WechatChildFragment)this.owner, baseQuickAdapter, view, position);
                return;
            // Catches every kind outside 0 to 10, so any such kind casts its owner to
            // SearchResultActivity.
            default:
                SearchResultActivity.onResultChildClick((SearchResultActivity)this.owner, baseQuickAdapter, view, position);
                return;
        }
    }
}
