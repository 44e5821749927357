/*
 * Feeds a grid with one page of a sticker category, which is at most eight stickers starting at a
 * fixed offset into the category's list. Each grid position is turned into a list index by adding
 * that offset. Each cell loads the sticker image through the shared image loader and hides the
 * text label, reusing recycled views through a holder stored as the view's tag.
 */
package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.uikit.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.StickerPackage;

public class StickerAdapter extends BaseAdapter {

    private Context context;
    private StickerCategory category;
    private int startIndex;

    public StickerAdapter(Context context, StickerCategory category, int startIndex) {
        this.context = context;
        this.category = category;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // Page size is capped at eight. For example, 20 stickers with startIndex 16 gives min(4,
        // 8) = 4 cells, and startIndex 8 gives 8.
        return Math.min(category.getStickers().size() - startIndex, 8);
    }

    @Override
    public Object getItem(int position) {
        return this.category.getStickers().get(startIndex + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the sticker's absolute index in the category, not its position within this
        // page.
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder viewHolder;

        // The holder is built once per inflated view and kept as its tag, so later binds skip the
        // findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.ysf_sticker_picker_view, null);
            viewHolder = new StickerViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.sticker_thumb_image);
            viewHolder.descLabel = (TextView) convertView.findViewById(R.id.sticker_desc_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StickerViewHolder) convertView.getTag();
        }

        int index = this.startIndex + position;
        // An index past the end of the list returns the view without binding an image.
        if (index >= category.getStickers().size()) {
            return convertView;
        }

        StickerPackage.Sticker sticker = this.category.getStickers().get(index);
        if (sticker == null) {
            return convertView;
        }

        ImageLoader.displayImage(sticker.getUrl(), viewHolder.imageView);
        viewHolder.descLabel.setVisibility(View.GONE);

        return convertView;
    }

    public class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }
}
