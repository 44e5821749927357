/*
 * A full-screen dialog anchored at the bottom that requests product data, waits for the reply as a
 * custom notification, and then builds tab headers and a ViewPager backed by QueryProductAdapter.
 * The request starts on the first global layout: it registers the observer, shows a loading
 * dialog, posts a ten-second timeout and sends the request. Three outcomes end the wait: the reply
 * notification, a non-200 send result, or the timeout. Each removes the observer and dismisses
 * loading before showing either content or an empty message. cancel tears down both the dialog's
 * observer and the adapter's observer, along with the loading dialog and the timeout. Tab headers
 * and pages stay in step through the page-change listener and the tab click listeners.
 */
package com.qiyukf.unicorn.ui.queryproduct;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.Observer;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgServiceObserve;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.notification.CustomNotificationSender;
import com.qiyukf.unicorn.protocol.attach.BaseAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueryProductAttachment;
import com.qiyukf.unicorn.protocol.attach.notification.QueryProductRequest;
import com.qiyukf.unicorn.skin.SkinManager;
import com.qiyukf.unicorn.widget.ViewPagerFixed;

public final class QueryProductDialog extends Dialog {

    private ImageView lineView;
    private LinearLayout tabParent;
    private ViewPagerFixed viewPager;
    private View rootView;
    private QueryProductAdapter adapter;
    private TextView emptyView;
    private TextView titleView;
    private ImageView closeView;
    private LinearLayout contentView;
    private LoadingDialog loadingDialog;
    private QueryProductRequest service;
    private Handler handler;
    /**
     * Index of the selected tab, written by page selection and by tab clicks.
     */
    private int currentPage = 0;


    public QueryProductDialog(@NonNull Context context, QueryProductRequest service) {
        super(context, R.style.ysf_popup_dialog_style);
        this.service = service;
        // Bound to the main looper so the timeout runnable touches views on the UI thread.
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Handles only the first reply. It removes the timeout and unregisters itself, so later page
     * replies reach only the adapter's observer.
     */
    private final Observer<CustomNotification> notificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            if (message.getSessionType() == SessionTypeEnum.Ysf) {
                BaseAttachment attach = BaseAttachment.parseAttachStr(message.getContent());
                if (attach != null && attach instanceof QueryProductAttachment) {
                    handler.removeCallbacks(timeoutRunnable);
                    observeNotification(false);
                    dismissLoading();
                    QueryProductAttachment queryProductAttachment = (QueryProductAttachment) attach;
                    handleResult(queryProductAttachment);
                }
            }
        }
    };

    /**
     * Handed to the adapter and on to each page, letting a page close the whole dialog through
     * cancel.
     */
    private final CancelCallback cancelCallback = new CancelCallback() {
        @Override
        public void onCancel() {
            cancel();
        }
    };

    /**
     * Fires 10000 ms after the request if no reply came; -1 is the code showEmpty maps to the
     * timeout text.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            observeNotification(false);
            dismissLoading();
            showEmpty(-1);
        }
    };

    /**
     * The adapter is still null if no successful reply has arrived. Removing the timeout keeps it
     * from firing later and changing the views of a dismissed dialog.
     */
    @Override
    public final void cancel() {
        observeNotification(false);
        if (adapter != null) {
            adapter.registerService(false);
        }
        dismissLoading();
        handler.removeCallbacks(timeoutRunnable);
        super.cancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_query_product, null);
        setContentView(rootView);
        setCancelable(true);

        titleView = rootView.findViewById(R.id.ysf_tv_dialog_query_product_title);
        closeView = rootView.findViewById(R.id.ysf_iv_dialog_query_product_close);
        tabParent = rootView.findViewById(R.id.ysf_ll_dialog_query_product_tab_parent);
        lineView = rootView.findViewById(R.id.ysf_im_dialog_query_product_line);
        viewPager = rootView.findViewById(R.id.ysf_vp_dialog_query_product);
        emptyView = rootView.findViewById(R.id.ysf_tv_dialog_product_list_empty);
        contentView = rootView.findViewById(R.id.ysf_ll_dialog_query_product_content);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 实现line条跟随滑动
                moveIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // 滑动ViewPage时改变TabText的字体颜色
                resetTabColors();
                highlightTab(position);
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        // The listener removes itself first because global layout fires repeatedly, and the
        // request must be sent only once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                observeNotification(true);
                showLoading(getContext().getString(R.string.ysf_loading_str));
                //启动超时的runnable
                handler.postDelayed(timeoutRunnable, 10000);
                // 请求商品信息
                RequestCallbackWrapper callback = new RequestCallbackWrapper() {
                    @Override
                    public void onResult(int code, Object result, Throwable exception) {
                        // Only failure is handled here; a 200 result means the request was sent,
                        // and the data still arrives through the notification observer.
                        if (code != 200) {
                            handler.removeCallbacks(timeoutRunnable);
                            observeNotification(false);
                            dismissLoading();
                            showEmpty(code);
                        }
                    }
                };
                CustomNotificationSender.send(service, CustomNotificationSender.getSessionId()).setCallback(callback);
            }
        });
    }

    private void showEmpty(int code) {
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Code 8112 selects the empty-data text and -1 the timeout text; any other code leaves the
        // text unchanged.
        if (code == 8112) {
            emptyView.setText(R.string.ysf_data_empty);
        } else if (code == -1) {
            emptyView.setText(R.string.ysf_data_timeout);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void observeNotification(boolean enable) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver, enable);
    }

    /**
     * Sums the widths of the tabs before position, then adds the offset fraction of the current
     * tab's width. With widths 100, 120 and 80, position 1 and offset 0.5, the margin is 100 + 120
     * * 0.5 = 160.
     */
    private void moveIndicator(int position, float offset) {
        LinearLayout.LayoutParams lineLp = (LinearLayout.LayoutParams) lineView.getLayoutParams();
        lineLp.leftMargin = 0;
        for (int i = 0; i < position; i++) {
            lineLp.leftMargin = lineLp.leftMargin + tabParent.getChildAt(i).getWidth();
        }
        lineLp.leftMargin = (int) (lineLp.leftMargin + tabParent.getChildAt(position).getWidth() * offset);
        lineView.setLayoutParams(lineLp);
    }

    private void highlightTab(int position) {
        ((TextView) tabParent.getChildAt(position)).setTextColor(themeColor());
    }

    /**
     * A skin theme color string is parsed when present; otherwise the color falls back to the blue
     * resource.
     */
    private int themeColor() {
        if (SkinManager.getInstance().hasThemeColor()) {
            return Color.parseColor(SkinManager.getInstance().getThemeColor());
        } else {
            return getContext().getResources().getColor(R.color.ysf_blue_337EFF);
        }
    }

    private void resetTabColors() {
        for (int i = 0; i < tabParent.getChildCount(); i++) {
            (((TextView) tabParent.getChildAt(i))).setTextColor(getContext().getResources().getColor(R.color.ysf_black_333333));
        }
    }

    /**
     * Built once and reused, so the message is set only on the first call; later tips are ignored.
     */
    private void showLoading(String tips) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(rootView.getContext());
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage(tips);
        }
        loadingDialog.show();
    }


    /**
     * Window size and gravity are applied in onStart so they hold each time the dialog is shown.
     */
    @Override
    public final void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Content is built only for code 200 with at least one tab. A 200 reply with no tabs calls
     * showEmpty(200), which hides the content but sets no text.
     */
    private void handleResult(QueryProductAttachment queryProductAttachment) {
        if (queryProductAttachment.getCode() == 200) {
            if (queryProductAttachment.getTabs() != null && queryProductAttachment.getTabs().size() != 0) {
                contentView.setVisibility(View.VISIBLE);
                String currentTabId = queryProductAttachment.getTabId();
                // Stays 0 when no tab id matches the reply's tab id, so the first tab is selected.
                int position = 0;
                for (int i = 0; i < queryProductAttachment.getTabs().size(); i++) {
                    View tabView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_query_product_tab, tabParent, false);
                    ((TextView) tabView.findViewById(R.id.ysf_tv_dialog_query_product_tab)).setText(queryProductAttachment.getTabs().get(i).getName());
                    tabView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 通过ViewPager.setCurrentItem()方法实现tab和ViewPage的联动
                            currentPage = tabParent.indexOfChild(v);
                            // indexOfChild returns -1 for a view that is not a child; the click
                            // then falls back to the first page.
                            if (currentPage == -1) {
                                currentPage = 0;
                            }
                            viewPager.setCurrentItem(currentPage);
                        }
                    });
                    tabParent.addView(tabView);
                    if (queryProductAttachment.getTabs().get(i).getId().equals(currentTabId)) {
                        position = i;
                    }
                }
                lineView.setBackgroundColor(themeColor());
                // Created after all tab views are added, so tab child indices line up with adapter
                // positions.
                adapter = new QueryProductAdapter(getContext(), service, queryProductAttachment.getProducts(), queryProductAttachment.getPageLimit(), queryProductAttachment.getTabs(), cancelCallback);
                viewPager.setAdapter(adapter);

                // Colors are set here directly, so the starting tab is highlighted even if no
                // page-change callback runs for the initial position.
                resetTabColors();
                viewPager.setCurrentItem(position);
                highlightTab(position);
            } else {
                showEmpty(queryProductAttachment.getCode());
            }
        } else {
            showEmpty(queryProductAttachment.getCode());
        }
    }


    /**
     * Implemented by cancelCallback, which lets pages request that the dialog close.
     */
    public interface CancelCallback {
        void onCancel();
    }
}
