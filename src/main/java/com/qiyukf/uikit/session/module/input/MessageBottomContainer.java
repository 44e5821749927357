/*
 * A FrameLayout that sizes itself to the shared bottom height from BottomLayoutHelper and filters
 * visibility requests. While the keyboard-showing flag is set, setVisibility ignores requests to
 * become visible, but show bypasses that filter. setHide makes the next measure pass collapse the
 * view to zero size and set it GONE, and becoming visible through setVisibility clears that hide
 * flag again.
 */
package com.qiyukf.uikit.session.module.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MessageBottomContainer extends FrameLayout {

    private static final String TAG = "CustomBottomContainer";

    private boolean isKeyboardShowing = false;

    private boolean isHide = false;

    public MessageBottomContainer(Context context) {
        super(context);
        init();
    }

    public MessageBottomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageBottomContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public MessageBottomContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);


        // Forcing both specs to exactly 0 makes the frame take no space even in the same pass in
        // which it turns GONE.
        if (isHide) {
            setVisibility(View.GONE);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        refreshHeight();
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setKeyboardShowing(boolean showing) {
        isKeyboardShowing = showing;
    }

    /**
     * Skipped in the layout editor, and skipped when the current height already equals the clamped
     * bottom height. Otherwise the height is applied in a posted runnable rather than inline; if
     * there are still no layout params by then, match-parent ones with that height are created.
     */
    public void refreshHeight() {
        if (isInEditMode()) {
            return;
        }

        if (getHeight() == BottomLayoutHelper.getValidBottomHeight()) {
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BottomLayoutHelper.getValidBottomHeight());
                } else {
                    layoutParams.height = BottomLayoutHelper.getValidBottomHeight();
                }
                setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * A VISIBLE request always clears isHide first, even when it is then ignored because the view
     * is already visible or the keyboard is showing.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            isHide = false;
        }

        if (visibility == getVisibility()) {
            return;
        }

        if (isKeyboardShowing && visibility == View.VISIBLE) {
            return;
        }

        super.setVisibility(visibility);
    }

    /**
     * Calls the base implementation directly, so it shows the view even while the keyboard flag is
     * set and leaves isHide untouched.
     */
    public void show() {
        super.setVisibility(View.VISIBLE);
    }
}
