/*
 * Shows a list of text choices under an optional title and reports the tapped choice's zero-based
 * index to a UnicornDialog.OnClickListener. The gravity passed to the constructor picks the theme,
 * the background and the window width. CENTER gets the default style, a drawable background and a
 * fixed dimension width set in onCreate. Any other gravity gets the popup style, a white
 * background and full width. The fullScreen flag is applied in onStart, which runs after onCreate,
 * so it replaces those attributes with a transparent background and a match-parent window.
 * setItems rebuilds every row each time it is called.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.R;

public class CategoryDialog extends Dialog implements View.OnClickListener {

    private LinearLayout container;
    private View titleLayout;
    private View vClose;
    private TextView tvTitle;

    private UnicornDialog.OnClickListener listener;

    private int gravity;

    /**
     * When true, onStart stretches the window over the whole screen, and setItems leaves each
     * row's divider as the layout inflates it.
     */
    private boolean isFullScreen;

    public CategoryDialog(@NonNull Context context, int gravity, boolean isFullScreen) {
        super(context, gravity == Gravity.CENTER ? R.style.ysf_dialog_default_style : R.style.ysf_popup_dialog_style);
        this.gravity = gravity;
        this.isFullScreen = isFullScreen;
        // Inflated with no parent, so the root view's layout params are supplied by setContentView
        // rather than by its XML layout attributes.
        View childView = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_category, null);
        if (gravity == Gravity.CENTER) {
            childView.setBackgroundResource(R.drawable.ysf_dialog_bg);
        } else {
            childView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ysf_white));
        }

        titleLayout = childView.findViewById(R.id.ysf_dialog_category_title_layout);
        vClose = childView.findViewById(R.id.ysf_dialog_category_close);
        tvTitle = (TextView) childView.findViewById(R.id.ysf_dialog_category_title);
        container = (LinearLayout) childView.findViewById(R.id.ysf_dialog_category_item_container);

        vClose.setOnClickListener(this);

        setContentView(childView);
    }

    @Override
    public void onClick(View v) {
        if (v == vClose) {
            cancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only CENTER uses the fixed dimension width; Gravity.BOTTOM, for example, gets
        // MATCH_PARENT so the sheet spans the screen.
        params.width = gravity == Gravity.CENTER ? getContext().getResources().getDimensionPixelSize(R.dimen.ysf_dialog_width) : ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;

        getWindow().setAttributes(params);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isFullScreen) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setItems(String[] itemStrings) {
        container.removeAllViews();
        for (int i = 0; i < itemStrings.length; i++) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_category_item, container, false);
            TextView tvItem = (TextView) itemView.findViewById(R.id.ysf_dialog_category_item_name);
            View vDivider = itemView.findViewById(R.id.ysf_dialog_category_item_divider);
            tvItem.setText(itemStrings[i]);
            if (!isFullScreen) {
                // Hides only the last row's divider: with three items, rows 0 and 1 show it and
                // row 2 does not.
                vDivider.setVisibility(i == itemStrings.length - 1 ? View.GONE : View.VISIBLE);
            }

            final int index = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels before notifying, so the listener gets the tapped row's index after
                    // the dialog has already been asked to close.
                    CategoryDialog.this.cancel();
                    if (listener != null) {
                        listener.onClick(index);
                    }
                }
            });
            container.addView(itemView);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only null hides the title bar; an empty string keeps it visible, unlike
        // DialogBase.setTitle, which hides on empty too.
        titleLayout.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setOnClickListener(UnicornDialog.OnClickListener listener) {
        this.listener = listener;
    }
}
