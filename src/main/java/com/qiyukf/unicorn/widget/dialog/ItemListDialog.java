/*
 * Shows a vertical list of tappable text rows, each with a thin divider above it, and reports the
 * tapped row's index to the listener. setItems builds the rows and must come before show, because
 * show reads the first divider and styles the rows just before display. Show hides the top divider
 * when no title or message is visible. It also picks top, middle, bottom or single selectors for
 * the rows, depending on their position and on whether text sits above the list.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

class ItemListDialog extends DialogBase<ItemListDialog> {

    private LinearLayout content;
    /**
     * Divider above the first row; show hides it when there is no title or message, so the list
     * does not start with a line.
     */
    private View firstDivider;

    public ItemListDialog(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        dialog.dialogContent.removeAllViews();
        dialog.dialogContent.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ItemListDialog setItems(final CharSequence[] items) {
        content.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dividers are 0.5 dp tall, converted to pixels by ScreenUtils.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5F));

        // Children alternate divider and row, so three items leave six views in the container.
        for (int i = 0; i < items.length; i++) {
            View dividerView = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, content, false);
            content.addView(dividerView, dividerParams);

            TextView itemView = (TextView) LayoutInflater.from(context).inflate(R.layout.ysf_dialog_content_item_list_item, content, false);
            itemView.setText(items[i]);

            final int index = i;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels before deciding whether to notify, so every tap closes the dialog.
                    dialog.cancel();
                    if (ItemListDialog.this.listener != null) {
                        String cancelText = "cancel";
                        if (context != null) {
                            cancelText = context.getString(R.string.ysf_cancel);
                        }
                        // If the localized cancel string is empty, no tap is reported to the
                        // listener.
                        if (TextUtils.isEmpty(cancelText)) {
                            return;
                        }
                        // The "cancel" item only closes the dialog and is not reported to the listener
                        if (cancelText.equals(items[index])) {
                            if (dialog != null) {
                                dialog.cancel();
                            }
                        } else {
                            // The index counts rows only, not dividers, so it matches the position
                            // in the items array.
                            ItemListDialog.this.listener.onClick(index);
                        }
                    }
                }
            });
            content.addView(itemView, params);

            if (i == 0) {
                firstDivider = dividerView;
            }
        }
        return this;
    }

    @Override
    public void show() {
        // Reads the visibility that setTitle and setMessage set, so both must run before show for
        // the divider to match.
        firstDivider.setVisibility(hasTitleOrMsg() ? View.VISIBLE : View.GONE);
        setItemBg();
        super.show();
    }

    private boolean hasTitleOrMsg() {
        return dialog.tvTitle.getVisibility() == View.VISIBLE || dialog.tvMessage.getVisibility() == View.VISIBLE;
    }

    private void setItemBg() {
        // Picks the rows out of the mixed children by checking which ones are TextViews.
        List<TextView> list = new ArrayList<>(content.getChildCount());
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            if (view instanceof TextView) {
                list.add((TextView) view);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            TextView tv = list.get(i);
            // For three rows with no title or message, row 0 gets top, row 1 middle and row 2
            // bottom; with a title, row 0 gets middle instead. A single row gets bottom under text
            // and single without it.
            if (i == 0) {
                if (list.size() == 1) {
                    tv.setBackgroundResource(hasTitleOrMsg() ? R.drawable.ysf_dialog_item_bottom_selector : R.drawable.ysf_dialog_item_single_selector);
                } else {
                    tv.setBackgroundResource(hasTitleOrMsg() ? R.drawable.ysf_dialog_item_middle_selector : R.drawable.ysf_dialog_item_top_selector);
                }
            } else if (i == list.size() - 1) {
                tv.setBackgroundResource(R.drawable.ysf_dialog_item_bottom_selector);
            } else {
                tv.setBackgroundResource(R.drawable.ysf_dialog_item_middle_selector);
            }
        }
    }
}
