/*
 * Shows one product page per tab in a ViewPager and routes incoming product-query replies to the
 * page that is waiting for them. Pages are built lazily in instantiateItem and cached by tab
 * index, so a page outlives destroyItem and is reused when the user swipes back. The constructor
 * registers a custom-notification observer at once. The owning dialog must later call
 * registerService(false), which unregisters it and releases every page built so far.
 */
package com.qiyukf.unicorn.ui.queryproduct;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueryProductAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueryProductRequest;

import java.util.List;

public class QueryProductAdapter extends PagerAdapter {
    private final Context context;

    private final List<QueryProductAttachment.Product> products;

    /**
     * Page cache indexed by tab position, with five slots; an empty slot means that tab's page has
     * not been built yet.
     */
    private final ProductPage[] pages = new ProductPage[5];

    private final List<QueryProductAttachment.Tab> tabs;

    private final QueryProductRequest service;

    private int pageLimit = 5;

    private final QueryProductDialog.CancelCallback callback;

    /**
     * Runs for every custom notification but acts only on session type Ysf carrying a
     * QueryProductAttachment. The reply's tab id is matched against each tab, and data goes to
     * that page only while it reports it is requesting, so a reply nobody asked for is dropped.
     */
    private final Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            if (message.getSessionType() == SessionTypeEnum.Ysf) {
                BaseAttachment attach = BaseAttachment.parseAttachStr(message.getContent());
                if (attach != null && attach instanceof QueryProductAttachment) {
                    QueryProductAttachment queryProductAttachment = (QueryProductAttachment) attach;
                    String tabId = queryProductAttachment.getTabId();
                    for (int i = 0; i < tabs.size(); i++) {
                        if (tabId.equals(tabs.get(i).getId()) && pages[i].isRequesting()) {
                            // The page limit is set before showProducts so the page renders with
                            // the limit from this reply.
                            pages[i].setPageLimit(queryProductAttachment.getPageLimit());
                            pages[i].showProducts(queryProductAttachment.getProducts(), queryProductAttachment.getCode());
                        }
                    }
                }
            }
        }
    };

    public QueryProductAdapter(Context context, QueryProductRequest service, List<QueryProductAttachment.Product> products, int pageLimit, List<QueryProductAttachment.Tab> tabs, QueryProductDialog.CancelCallback callBackMethod) {
        this.context = context;
        this.products = products;
        this.pageLimit = pageLimit;
        this.tabs = tabs;
        this.service = service;
        callback = callBackMethod;
        // The observer is live from construction, so each adapter must be paired with a later
        // registerService(false).
        registerService(true);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is detached; the ProductPage stays in pages and is reattached by
        // instantiateItem.
        container.removeView(pages[position].getView());
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (pages[position] == null) {
            // Every page gets the same initial products list and page limit; position == 0 flags
            // the first tab's page.
            ProductPage productPage = new ProductPage(context, products, service, position == 0, tabs.get(position).getId(), pageLimit, callback);
            pages[position] = productPage;
        }
        container.addView(pages[position].getView());
        // The page's view is the item key, which isViewFromObject compares by identity.
        return pages[position].getView();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // 当前PagerAdapter展示的pager发生改变时通知viewPager强制刷新所有页面
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * Passing false also calls release on each page built so far, skipping empty slots.
     */
    public void registerService(boolean isReg) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, isReg);
        if (!isReg) {
            for (ProductPage page : pages) {
                if (page != null) {
                    page.release();
                }
            }
        }
    }
}
