/*
 * Shows bot product or order groups in a full-window dialog anchored at the bottom, with four tab
 * labels over a ViewPager that has one page per group. The constructor stores the groups and runs
 * init, which inflates the layout, binds views in findView and fills them in initView. The pager
 * adapter is created only when there is at least one group. An indicator line one tab wide follows
 * the pager: onPageScrolled moves it, onPageSelected recolours the tabs and records currentIndex,
 * and tab clicks move both the pager and the line. The close button runs cancel, which calls
 * registerService(false) on the adapter before dismissing.
 */
package com.qiyukf.unicorn.ui.botproductlist;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.h.a.c.BotProductConfig;
import com.qiyukf.unicorn.h.a.c.BotProductGroup;
import com.qiyukf.unicorn.m.SkinManager;
import com.qiyukf.unicorn.n.ScreenUtils;
import com.qiyukf.unicorn.widget.ViewPagerFixed;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductAndOrderListDialog extends Dialog implements View.OnClickListener {

    /**
     * Used only to trace pager scroll positions while the indicator line is moved.
     */
    private final Logger mLogger = LoggerFactory.getLogger(ProductAndOrderListDialog.class);

    private Context context;

    private View contentView;

    private LinearLayout ysfFlDialogProductListParent;

    private TextView ysfTvDialogProductListTitle;

    private ImageView ysfIvDialogProductListClose;

    private TextView ysfTvDialogProductListTab1;

    private TextView ysfTvDialogProductListTab2;

    private TextView ysfTvDialogProductListTab3;

    private TextView ysfTvDialogProductListTab4;

    private ImageView ysfImDialogProductListLine;

    private ViewPagerFixed ysfVpDialogProductList;

    private TextView ysfTvDialogProductListEmpty;

    private LinearLayout ysfLlDialogProductListTabParent;

    private int screenWidth;

    /**
     * Groups to show, one pager page each and at most one tab label each. Must not be null, since
     * the constructor reads its size.
     */
    private List<BotProductGroup> datas;

    /**
     * Number of groups. The indicator line and each tab's slot are screenWidth / tabCount pixels
     * wide.
     */
    private int tabCount = 0;

    private String title;

    private String emptyHint;

    //0 1 2 3
    private int currentIndex = 0;

    private ProductListPagerAdapter productListPagerAdapter;

    /**
     * Convenience constructor with an empty title and an empty-state hint.
     */
    public ProductAndOrderListDialog(Context context, List<BotProductGroup> datas) {
        this(context, datas, "", "");
    }

    public ProductAndOrderListDialog(@NonNull Context context, List<BotProductGroup> datas, String title, String emptyHint) {
        super(context, R.style.ysf_popup_dialog_style);
        this.datas = datas;
        // datas must be non-null, because its size is read here before any other check.
        this.tabCount = datas.size();
        this.title = title;
        this.emptyHint = emptyHint;
        this.context = context;
        new BotProductConfig();
        // init must run after the fields above are set, because findView sizes the indicator from
        // tabCount and initView reads datas, title and emptyHint.
        init();
    }

    private void init() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_product_and_order_list, null);
        setContentView(contentView);
        // The back key does not close the dialog; the close button closes it through cancel.
        setCancelable(false);
        findView();
        initView();
    }

    private void findView() {
        ysfFlDialogProductListParent = contentView.findViewById(R.id.ysf_ll_dialog_product_list_content);
        ysfTvDialogProductListTitle = contentView.findViewById(R.id.ysf_tv_dialog_product_list_title);
        ysfIvDialogProductListClose = contentView.findViewById(R.id.ysf_iv_dialog_product_list_close);
        ysfTvDialogProductListTab1 = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab1);
        ysfTvDialogProductListTab2 = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab2);
        ysfTvDialogProductListTab3 = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab3);
        ysfTvDialogProductListTab4 = contentView.findViewById(R.id.ysf_tv_dialog_product_list_tab4);
        ysfImDialogProductListLine = contentView.findViewById(R.id.ysf_im_dialog_product_list_line);
        // The full screen width is the base for all indicator maths, which matches the full-width
        // window set in onCreate.
        screenWidth = ScreenUtils.getScreenWidth();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
        // With no groups the width keeps its layout value, which avoids dividing by zero. Example:
        // 1080 px and 3 tabs give a 360 px line, and integer division drops any remainder.
        if (tabCount != 0) {
            linearParams.width = screenWidth / tabCount;
        }
        ysfImDialogProductListLine.setLayoutParams(linearParams);
        ysfVpDialogProductList = contentView.findViewById(R.id.ysf_vp_dialog_product_list);
        ysfTvDialogProductListEmpty = contentView.findViewById(R.id.ysf_tv_dialog_product_list_empty);
        ysfLlDialogProductListTabParent = contentView.findViewById(R.id.ysf_ll_dialog_product_list_tab_parent);
        ysfIvDialogProductListClose.setOnClickListener(this);
        ysfTvDialogProductListTab1.setOnClickListener(this);
        ysfTvDialogProductListTab2.setOnClickListener(this);
        ysfTvDialogProductListTab3.setOnClickListener(this);
        ysfTvDialogProductListTab4.setOnClickListener(this);
        // This listener keeps the line and the tab colours in step with swipes, not only with tab
        // clicks.
        ysfVpDialogProductList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mLogger.info("position:" + position + "currentIndex:" + currentIndex + "offset" + positionOffset);
                processTabLineLocation(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // All labels go back to the default dark colour, then only the selected one gets
                // the theme colour. Positions above 3 have no label, so none is highlighted.
                resetTextView();
                switch (position){
                    case 0:
                        ysfTvDialogProductListTab1.setTextColor(getThemeColor());
                        break;
                    case 1:
                        ysfTvDialogProductListTab2.setTextColor(getThemeColor());
                        break;
                    case 2:
                        ysfTvDialogProductListTab3.setTextColor(getThemeColor());
                        break;
                    case 3:
                        ysfTvDialogProductListTab4.setTextColor(getThemeColor());
                        break;
                }
                // Saved after recolouring. processTabLineLocation uses it as the starting tab for
                // the next drag.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Uses the skin's theme colour string when one is set, parsed by Color.parseColor, which
     * throws IllegalArgumentException on a malformed string. Otherwise it uses the bundled blue
     * resource.
     */
    private int getThemeColor() {
        int color;
        if (SkinManager.getInstance().hasThemeColor()) {
            color = Color.parseColor(SkinManager.getInstance().getThemeColor());
        } else {
            color = context.getResources().getColor(R.color.ysf_blue_337EFF);
        }
        return color;
    }

    private void initView() {
        ysfTvDialogProductListTitle.setText(this.title);
        // Empty-state path: shows the hint, hides the line and the content area, and creates no
        // pager adapter.
        if (datas == null || datas.size() == 0) {
            ysfTvDialogProductListEmpty.setVisibility(View.VISIBLE);
            ysfTvDialogProductListEmpty.setText(this.emptyHint);
            ysfImDialogProductListLine.setVisibility(View.GONE);
            ysfFlDialogProductListParent.setVisibility(View.GONE);
        } else {
            processTabView();
            // A single tab gets no indicator line. With two or more tabs the line is drawn in the
            // theme colour.
            if (tabCount <= 1) {
                ysfImDialogProductListLine.setVisibility(View.GONE);
            } else {
                ysfImDialogProductListLine.setVisibility(View.VISIBLE);
                ysfImDialogProductListLine.setBackgroundColor(getThemeColor());
            }

            productListPagerAdapter = new ProductListPagerAdapter(context, this.datas, this.emptyHint);
            ysfVpDialogProductList.setAdapter(productListPagerAdapter);
            // Tab 1 is highlighted directly because setCurrentItem(0) on a fresh pager may not
            // fire onPageSelected.
            resetTextView();
            ysfTvDialogProductListTab1.setTextColor(getThemeColor());
            ysfVpDialogProductList.setCurrentItem(0);

        }
    }

    @Override
    public void cancel() {
        // The adapter exists only when there was at least one group, so it is null-checked here.
        if (productListPagerAdapter != null) {
            productListPagerAdapter.registerService(false);
        }
        dismiss();
    }

    private void processTabLineLocation(int position, float positionOffset) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
        // Sets the line's left margin. When position equals currentIndex, the user is dragging
        // toward the next page, so the margin is currentIndex slots plus offset of a slot. When
        // position is one below, the user is dragging back, so it is currentIndex slots minus (1 -
        // offset) of a slot. Example with 1080 px and 3 tabs (slot 360): from tab 1, dragging back
        // with offset 0.25 gives 360 * -0.75 + 360 = 90. Pairs that are not listed, such as
        // currentIndex 3 with position 3, leave the margin unchanged.
        if (currentIndex == 0 && position == currentIndex) {
            linearParams.leftMargin = (int) ((double) screenWidth / tabCount * positionOffset + screenWidth / tabCount * currentIndex);
        } else if (currentIndex == 1 && position == 0) {
            linearParams.leftMargin = (int) ((double) screenWidth / tabCount * -(1 - positionOffset) + screenWidth / tabCount * currentIndex);
        } else if (currentIndex == 1 && position == 1) {
            linearParams.leftMargin = (int) ((double) screenWidth / tabCount * positionOffset + screenWidth / tabCount * currentIndex);

        } else if (currentIndex == 2 && position == 1) {
            linearParams.leftMargin = (int) ((double) screenWidth / tabCount * -(1 - positionOffset) + screenWidth / tabCount * currentIndex);
        } else if (currentIndex == 2 && position == 2) {
            linearParams.leftMargin = (int) ((double) screenWidth / tabCount * positionOffset + screenWidth / tabCount * currentIndex);

        } else if (currentIndex == 3 && position == 2) {
            linearParams.leftMargin = (int) ((double) screenWidth / tabCount * -(1 - positionOffset) + screenWidth / tabCount * currentIndex);
        }
        ysfImDialogProductListLine.setLayoutParams(linearParams);
    }

    private void processTabView() {
        // The whole tab row shows only when the first group has a tab title. Groups without titles
        // still get pages but no tab bar.
        if (datas.size() > 0 && !TextUtils.isEmpty(datas.get(0).getTabTitle())) {
            ysfLlDialogProductListTabParent.setVisibility(View.VISIBLE);
        } else {
            ysfLlDialogProductListTabParent.setVisibility(View.GONE);
        }
        if (datas.size() > 0) {
            ysfTvDialogProductListTab1.setVisibility(View.VISIBLE);
            ysfTvDialogProductListTab1.setText(datas.get(0).getTabTitle());
        } else {
            ysfTvDialogProductListTab1.setVisibility(View.GONE);
        }
        // Labels 2 to 4 are made visible and filled only when enough groups exist; otherwise they
        // keep their layout visibility. Groups past the fourth have no label.
        if (datas.size() >= 2) {
            ysfTvDialogProductListTab2.setVisibility(View.VISIBLE);
            ysfTvDialogProductListTab2.setText(datas.get(1).getTabTitle());
        }
        if (datas.size() >= 3) {
            ysfTvDialogProductListTab3.setVisibility(View.VISIBLE);
            ysfTvDialogProductListTab3.setText(datas.get(2).getTabTitle());
        }
        if (datas.size() >= 4) {
            ysfTvDialogProductListTab4.setVisibility(View.VISIBLE);
            ysfTvDialogProductListTab4.setText(datas.get(3).getTabTitle());
        }
    }

    /**
     * Sets all four labels to the default dark colour so the caller can then highlight one.
     */
    private void resetTextView() {
        ysfTvDialogProductListTab1.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        ysfTvDialogProductListTab2.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        ysfTvDialogProductListTab3.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
        ysfTvDialogProductListTab4.setTextColor(context.getResources().getColor(R.color.ysf_black_333333));
    }


    @Override
    public void onClick(View view) {
        // Each tab click moves the pager and places the line at index * (screenWidth / tabCount),
        // then records currentIndex for later drags.
        if (view.getId() == R.id.ysf_iv_dialog_product_list_close) {
            cancel();
        } else if (view.getId() == R.id.ysf_tv_dialog_product_list_tab1) {
            ysfVpDialogProductList.setCurrentItem(0);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
            linearParams.leftMargin = 0;
            ysfImDialogProductListLine.setLayoutParams(linearParams);
            currentIndex = 0;
        } else if (view.getId() == R.id.ysf_tv_dialog_product_list_tab2) {
            ysfVpDialogProductList.setCurrentItem(1);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
            linearParams.leftMargin = screenWidth / tabCount;
            ysfImDialogProductListLine.setLayoutParams(linearParams);
            currentIndex = 1;
        } else if (view.getId() == R.id.ysf_tv_dialog_product_list_tab3) {
            ysfVpDialogProductList.setCurrentItem(2);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
            // The shift doubles the slot width, putting the line at the third slot; for example,
            // 360 becomes 720.
            linearParams.leftMargin = (screenWidth / tabCount) << 1;
            ysfImDialogProductListLine.setLayoutParams(linearParams);
            currentIndex = 2;
        } else if (view.getId() == R.id.ysf_tv_dialog_product_list_tab4) {
            ysfVpDialogProductList.setCurrentItem(3);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ysfImDialogProductListLine.getLayoutParams();
            linearParams.leftMargin = screenWidth / tabCount * 3;
            ysfImDialogProductListLine.setLayoutParams(linearParams);
            currentIndex = 3;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set in onCreate, once the window exists, so the dialog fills the
        // screen, sits at the bottom and uses its own window animation.
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(wl);
        this.getWindow().setWindowAnimations(R.style.ysf_product_dialogWindowAnim);
    }

    /**
     * Forwards the done callback to the pager adapter. The adapter exists only when the dialog got
     * at least one group, so call this only in that case.
     */
    public void setClickCallback(BotProductDetailDoneDialog.ClickCallback callback) {
        productListPagerAdapter.setClickCallback(callback);
    }
}
