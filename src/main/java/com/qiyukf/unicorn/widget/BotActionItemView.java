/*
 * Shows one robot quick-entry item, made of an optional icon loaded from a URL, a label and a
 * highlight marker, all inflated into this layout. When animation is turned on through
 * setDoAnim(true), the view fades in from 0.1 to full alpha each time it becomes visible, while
 * sliding left from 350dp to its resting position. Hiding the view jumps the animation to its end.
 * setStartDelay can change the delay between showings, because startAnim reapplies it.
 */
package com.qiyukf.unicorn.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.uikit.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ScreenUtils;

/**
 * 机器人快捷入口条目视图
 */

public class BotActionItemView extends LinearLayout {
    public ImageView icon;
    public TextView text;
    public ImageView highLightView;
    private View rootView;
    /**
     * 上下文信息
     */
    private Context context;

    /**
     * 动画启动位置X轴
     */
    private float startXtranslation = ScreenUtils.dpToPx(350f);
    /**
     * 动画持续时长
     */
    private Long duration = 1000L;
    /**
     * 动画延迟时间
     */
    private Long startDelay = 100L;

    /**
     * Gates onVisibilityChanged; animator exists only after setDoAnim(true), and visibility
     * changes touch it only while this is true.
     */
    private Boolean isDoAnim = false;
    private float startAlpha = 0.1f;
    private ValueAnimator animator;

    public BotActionItemView(Context context) {
        this(context, null);
    }

    /**
     * Built only when setDoAnim(true) is called, reading duration and startDelay at that moment; a
     * later setStartDelay is applied to the animator each time the animation starts.
     */
    private void createAnim() {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setTarget(this);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                // At value 0.5, alpha is 0.1 + 0.9 × 0.5 = 0.55 and the offset is half of 350dp;
                // at 1 the view is opaque and at its laid-out x.
                setAlpha(startAlpha + (1 - startAlpha) * value);
                setTranslationX(startXtranslation - startXtranslation * value);

            }
        });
    }

    private void initView() {
        // With a non-null parent, inflate attaches the layout to this view and returns this view,
        // so rootView is this item itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.ysf_message_quick_entry_item, this);
        text = rootView.findViewById(R.id.ysf_quick_entry_text);
        icon = rootView.findViewById(R.id.ysf_quick_entry_icon);
        highLightView = rootView.findViewById(R.id.ysf_iv_high_light_view);
    }

    private void startAnim() {
        // Resets to the start pose before starting, so during the start delay the view already
        // appears faded and shifted rather than in place.
        setAlpha(startAlpha);
        setTranslationX(startXtranslation);
        animator.setStartDelay(startDelay);
        animator.start();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isDoAnim) {
            if (visibility == VISIBLE) {
                startAnim();
            } else {
                // end() jumps to the final value, leaving the view opaque and untranslated instead
                // of stopped mid-slide.
                endAnim();
            }
        }

    }

    public void setData(String iconUrl, String labelText, boolean isHighLight) {
        // With an empty URL the icon's visibility is left as it was; the icon is only ever made
        // visible here, never hidden.
        if (!TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(VISIBLE);
            ImageLoader.displayImage(iconUrl, icon);
        }
        if (isHighLight) {
            highLightView.setVisibility(View.VISIBLE);
        } else {
            highLightView.setVisibility(View.GONE);
        }
        text.setText(labelText);
    }

    @Override
    public View getRootView() {
        // Returns the inflated root, which is this view itself, not the top-level view that
        // View.getRootView normally returns.
        return rootView;
    }

    public TextView getTextView() {
        return text;
    }

    public ImageView getImageView() {
        return icon;
    }

    public ImageView getHighLightView() {
        return highLightView;
    }

    public void setStartDelay(Long startDelay) {
        // Takes effect at the next startAnim, since the delay is applied to the animator each time
        // it starts.
        this.startDelay = startDelay;
    }

    private void endAnim() {
        animator.end();
    }

    public void setDoAnim(Boolean doAnim) {
        isDoAnim = doAnim;
        if (doAnim) {
            // Each true call builds a new animator; a false call leaves the old one in place but
            // unused.
            createAnim();
        }
    }


    public BotActionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Stored before initView, which inflates with this context.
        this.context = context;
        initView();
    }

    /**
     * 设置文本的大小
     */
    public void setTextSize(float size) {
        // The size is taken in raw pixels, not scaled sp.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
