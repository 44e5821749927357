/*
 * Binds each BaseAction in a list to one grid cell that shows an icon and a title. getView reuses
 * the passed-in cell or inflates a new one, then chooses the icon source and the title source for
 * each action. Icons fetched by URL arrive asynchronously and are applied only if the cell still
 * shows the same action.
 */
package com.qiyukf.uikit.session.module.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiyukf.uikit.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.customization.action.BaseAction;

import java.util.List;

/**
 * 扩展面板更多功能 gridview adapter类
 */
public class ActionsGridviewAdapter extends BaseAdapter {

    private Context context;

    private List<BaseAction> baseActions;

    public ActionsGridviewAdapter(Context context, List<BaseAction> baseActions) {
        this.context = context;
        this.baseActions = baseActions;
    }

    @Override
    public int getCount() {
        return baseActions.size();
    }

    @Override
    public Object getItem(int i) {
        return baseActions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled cells still hold the previous action's icon and text, so every step below
        // overwrites them for the current action.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ysf_actions_item_layout, null);
        }
        View itemLayout = view;
        BaseAction action = baseActions.get(i);
        // Tagging the image view with the action lets the async load detect recycling. If the cell
        // has since been rebound to another action, the tag no longer matches and the late bitmap
        // is dropped.
        itemLayout.findViewById(R.id.imageView).setTag(R.id.imageView, action);
        // An icon resource id of 0 means there is no local icon, so the image is fetched from the
        // action's URL. Otherwise the image drawable is cleared first, which removes a bitmap a
        // recycled cell may still hold, and the resource is set as the background.
        if (action.getIconResId() == 0) {
            ImageLoader.load(action.getImageUrl(), new ImageLoaderListener() {
                @Override
                public void onLoadFailed(Throwable e) {

                }

                @Override
                public void onLoadComplete(@NonNull Bitmap bmp) {
                    ImageView imageView = (ImageView) itemLayout.findViewById(R.id.imageView);
                    // Identity comparison with the captured action, not equals, decides whether
                    // this bitmap still belongs to the cell.
                    if (imageView.getTag(R.id.imageView) == action) {
                        imageView.setImageBitmap(bmp);
                    }
                }
            });
        } else {
            ((ImageView) itemLayout.findViewById(R.id.imageView)).setImageDrawable(null);
            ((ImageView) itemLayout.findViewById(R.id.imageView)).setBackgroundResource(action.getIconResId());
        }

        // A title id of 0 falls back to the literal title string; any other id is resolved as a
        // string resource through the context.
        if (action.getTitleId() == 0) {
            ((TextView) itemLayout.findViewById(R.id.textView)).setText(action.getTitle());
        } else {
            ((TextView) itemLayout.findViewById(R.id.textView)).setText(context.getString(action.getTitleId()));
        }
        ((TextView) itemLayout.findViewById(R.id.textView)).setTextColor(action.getActionFontColor());

        return itemLayout;
    }


}
