/*
 * Lets a text view be dragged vertically within the screen, kept above a band of 80dp at the
 * bottom. Touch events move the view with layout() and remember its last top and bottom. A global
 * layout listener reapplies that position whenever the view is laid out again, so a drag survives
 * relayout. A release that moved more than 10 pixels is consumed, while a shorter one reaches
 * TextView handling, so taps still register as clicks.
 */
package com.qiyukf.unicorn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.qiyukf.unicorn.util.ScreenUtils;

/**
 * 上下拖动TextView控件
 */
public class DragControlView extends TextView {

    /**
     * 屏幕的高
     */
    private int screenHeight;

    /**
     * 上次移动的纵坐标
     */
    private int lastY;

    /**
     * 按下时的纵坐标
     */
    private int downY;

    /**
     * 上次的top
     */
    private int lastTop;

    /**
     * 上次的bottom
     */
    private int lastBottom;

    /**
     * 是否已经拖动过
     */
    private boolean hasDragged;

    public DragControlView(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化操作
     */
    private void init() {
        // 控制控件不能超过导航栏的区域
        screenHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(80f);

        // Nonzero from the start, so the layout check below waits only on hasDragged, which a drag
        // sets.
        lastBottom = ScreenUtils.dpToPx(200f);

        // 监听整体布局的实现
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 第一次布局时，lastTop为0， lastBottom 为0
                if (!hasDragged || lastBottom == 0) {
                    // A drag that ended exactly at the top is still restored, since hasDragged is
                    // set by the touch handling.
                    return;
                }
                // 如果之前自己移动过控件的位置，则控件显示的时候也要显示到之前的位置上
                layout(getLeft(), lastTop, getRight(), lastBottom);
            }
        });
    }

    /**
     * 事件的处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 按下的时候，获取到上次移动的纵坐标和按下时的纵坐标，随后同移动一样处理位置
            case MotionEvent.ACTION_DOWN:
                lastY = (int) event.getRawY();
                downY = (int) event.getRawY();
            // Falls through from ACTION_DOWN with moveY zero, so a press records the current top
            // and bottom and sets hasDragged even if the finger never moves.
            case MotionEvent.ACTION_MOVE:
                // 移动的距离
                int moveY = (int) event.getRawY() - lastY;
                // Raw screen Y is used, so the offset does not shift as the view moves under the
                // finger.
                int nowT = getTop() + moveY;
                int nowB = getBottom() + moveY;
                // 不移动到顶部界面之外
                if (nowT < 0) {
                    // Example: height 100, top 50 and moveY -80 give nowT -30, which is clamped to
                    // top 0 and bottom 100; the bottom clamp works the same way against
                    // screenHeight.
                    nowT = 0;
                    nowB = nowT + getHeight();
                }
                // 不移动到底部的导航栏处
                if (nowB > screenHeight) {
                    nowB = screenHeight;
                    nowT = nowB - getHeight();
                }
                lastBottom = nowB;
                lastTop = nowT;
                hasDragged = true;
                // 移动控件到相应的位置
                layout(getLeft(), nowT, getRight(), nowB);
                // Updated after each step, so the next move is measured from this event rather
                // than from the press.
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 大于10个像素就认为是移动控件
                if (Math.abs((int) event.getRawY() - downY) > 10) {
                    // Consuming the release keeps TextView from treating a drag as a click; for
                    // example, a press at rawY 500 released at 530 is consumed, while a release at
                    // 505 falls through to super and clicks.
                    return true;
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public DragControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DragControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only defers to TextView; the restored position comes from the global layout listener
        // instead.
        super.onLayout(changed, left, top, right, bottom);
    }
}
