/*
 * Shows one vertical robot quick-entry item as an icon and a label. The constructor inflates the
 * layout and then fills a lookup from icon codes to bundled drawables. setImage resolves a code
 * through that lookup and tints the result with the current skin's theme color. Callers set the
 * label through getTextView.
 */
package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.m.SkinManager;

import java.util.HashMap;

public class BotVerticalActionItemView extends FrameLayout {


    private TextView mTextView;
    /**
     * Maps each icon code to a drawable resource; filled once in the constructor and only read
     * afterwards.
     */
    private final HashMap<String, Integer> mMap = new HashMap<>();
    private ImageView mImageView;

    public BotVerticalActionItemView(Context context) {
        this(context, null);
    }

    /**
     * 上下文信息
     */
    private final Context mContext;

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ysf_message_vertical_quick_entry_item, this);
        mImageView = view.findViewById(R.id.ysf_quick_entry_iv);
        mTextView = view.findViewById(R.id.ysf_quick_entry_tv);
    }

    public void setImage(String iconCode) {
        // An unknown or null code misses the map and falls back to the inform drawable, which is
        // also the drawable for icon-tongzhi.
        Integer integer = mMap.get(iconCode);
        mImageView.setImageResource(integer != null ? integer : R.drawable.ysf_ic_robot_quick_entry_infrom);
        // The theme color string goes through Color.parseColor, which throws
        // IllegalArgumentException if the string cannot be parsed; the tint applies to whichever
        // drawable was chosen.
        mImageView.setColorFilter(Color.parseColor(SkinManager.getInstance().getCurrentSkin().getThemeColor()));
    }


    public BotVerticalActionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // mContext must be set before initView inflates with it; the map is filled afterwards,
        // since nothing reads it until setImage.
        this.mContext = context;
        initView();
        mMap.put("icon-fanghu", R.drawable.ysf_ic_robot_quick_entry_fence);
        mMap.put("icon-xiaoxi", R.drawable.ysf_ic_robot_quick_entry_message);
        mMap.put("icon-qiehuan1", R.drawable.ysf_ic_robot_quick_entry_exange);
        mMap.put("icon-tongzhi", R.drawable.ysf_ic_robot_quick_entry_infrom);
        mMap.put("icon-tuihuo", R.drawable.ysf_ic_robot_quick_entry_return);
        mMap.put("icon-dingwei", R.drawable.ysf_ic_robot_quick_entry_location);
        mMap.put("icon-gongju", R.drawable.ysf_ic_robot_quick_entry_tool);
        mMap.put("icon-tuijian", R.drawable.ysf_ic_robot_quick_entry_recommend);
        mMap.put("icon-liwu", R.drawable.ysf_ic_robot_quick_entry_gift);
        mMap.put("icon-neirongzhongxin", R.drawable.ysf_ic_robot_quick_entry_content);
        mMap.put("icon-shijian", R.drawable.ysf_ic_robot_quick_entry_time);
        mMap.put("icon-sousuo", R.drawable.ysf_ic_robot_quick_entry_search);
        mMap.put("icon-jiagebaohu", R.drawable.ysf_ic_robot_quick_entry_price);
        mMap.put("icon-fapiao", R.drawable.ysf_ic_robot_quick_entry_bill);
        mMap.put("icon-cengji", R.drawable.ysf_ic_robot_quick_entry_tier);
        mMap.put("icon-huo", R.drawable.ysf_ic_robot_quick_entry_fire);
        mMap.put("icon-shezhi", R.drawable.ysf_ic_robot_quick_entry_setting);
        mMap.put("icon-huiyuan", R.drawable.ysf_ic_robot_quick_entry_member);
        mMap.put("icon-renwuxinxi", R.drawable.ysf_ic_robot_quick_entry_figure);
        mMap.put("icon-yue", R.drawable.ysf_ic_robot_quick_entry_balance);
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public TextView getTextView() {
        return mTextView;
    }

}
