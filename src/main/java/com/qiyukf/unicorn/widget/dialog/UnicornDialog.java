/*
 * Static entry points that build and show the two-button and item-list dialogs in one chained
 * call. Each passes an OnClickListener that receives the chosen index.
 */
package com.qiyukf.unicorn.widget.dialog;

import android.app.Activity;
import android.content.Context;

public class UnicornDialog {

    public interface OnClickListener {
        void onClick(int buttonIndex);
    }

    public static void showDoubleBtnDialog(Context context, String title, String message, boolean cancelable, final OnClickListener listener) {
        // Null button texts keep the layout's default labels.
        showDoubleBtnDialog(context, title, message, null, null, cancelable, listener);
    }

    public static void showDoubleBtnDialog(Context context, String title, String message, CharSequence btnText1, CharSequence btnText2, boolean cancelable, final OnClickListener listener) {
        new DoubleBtnDialog(context)
                .setTitle(title)
                .setMessage(message)
                .setButtonText(btnText1, btnText2)
                .setCancelable(cancelable)
                .setListener(listener)
                .show();
    }

    public static void showItemsDialog(Context context, CharSequence title, CharSequence message, CharSequence[] items, boolean cancelable, final OnClickListener listener) {
        // An empty array shows nothing, and a null array throws NullPointerException here.
        if (items.length == 0) {
            return;
        }

        // Skips showing when the context is an Activity that is finishing; other contexts are not
        // checked.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }
        new ItemListDialog(context)
                .setTitle(title)
                .setMessage(message)
                .setItems(items)
                .setCancelable(cancelable)
                .setListener(listener)
                .show();
    }

}
