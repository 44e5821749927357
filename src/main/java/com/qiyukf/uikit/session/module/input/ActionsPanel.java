/*
 * Wires a ViewPager of actions to a row of page dots. init builds the pager adapter and installs
 * it. It then registers a page listener that redraws the dots on every page change and draws them
 * once for page 0. The dot count is read from the adapter at init time and captured by the
 * listener.
 */
package com.qiyukf.uikit.session.module.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.util.ScreenUtils;

import java.util.List;

public class ActionsPanel {

    public static void init(View parent, List<BaseAction> actions) {

        ViewPager viewPager = parent.findViewById(R.id.viewPager);
        ViewGroup indicator = parent.findViewById(R.id.actions_page_indicator);

        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(pagerAdapter);

        initPageListener(indicator, pagerAdapter.getCount(), viewPager);

        // 通知适配器刷新数据
        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * setOnPageChangeListener keeps a single listener, so a later init replaces this one instead
     * of stacking another. count stays at the value passed here even if the adapter's page count
     * changes afterwards.
     */
    private static void initPageListener(final ViewGroup indicator, final int count, ViewPager viewPager) {

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Draws the initial state with page 0 selected, since onPageSelected is not called for the
        // starting page.
        setIndicator(indicator, count, 0);
    }

    /**
     * Rebuilds all dots from scratch on each call rather than toggling the old ones. With count 0
     * or 1 the row is just emptied, so a single page shows no indicator. Example: count 3 and
     * index 1 give unselected, selected, unselected, each with 2dp margins on both sides.
     */
    private static void setIndicator(ViewGroup indicator, int count, int index) {
        if (count <= 1) {
            indicator.removeAllViews();
            return;
        }

        indicator.removeAllViews();
        final LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(ScreenUtils.dp2px(2), 0, ScreenUtils.dp2px(2), 0);
        for (int i = 0; i < count; i++) {
            ImageView item = new ImageView(indicator.getContext());
            // Each dot's id is its page index, from 0 to count-1.
            item.setId(i);

            if (i == index) {
                item.setBackgroundResource(R.drawable.ysf_moon_page_selected);
            } else {
                item.setBackgroundResource(R.drawable.ysf_moon_page_unselected);
            }
            indicator.addView(item, layoutParam);
        }
    }
}
