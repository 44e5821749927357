/*
 * Binds one group's product and order entries to list rows. getView reuses recycled rows through a
 * ViewHolder kept in the view tag and passes each entry to initializeViews, which picks a row form
 * by the entry's type string: "1" shows a shop header and "0" shows a product or order card.
 * Tapping a card either forwards its URL to the global message item click listener or opens a
 * BotProductDetailDoneDialog. That dialog's done click is passed on to the callback set through
 * setClickCallback.
 */
package com.qiyukf.unicorn.ui.botproductlist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiyukf.uikit.ImageLoader;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.h.a.c.BotProductBean;
import com.qiyukf.unicorn.h.a.c.BotProductGroup;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    /**
     * Backing list taken from the group as returned by getProductList; addDataList appends to it.
     */
    private List<BotProductBean> items;
    private Context context;

    /**
     * Receives done clicks from detail dialogs. It may stay null, in which case a done click only
     * closes the dialog.
     */
    private BotProductDetailDoneDialog.ClickCallback clickCallback;

    /**
     * Holds the views of both row forms, shop header and product card, since one inflated layout
     * contains both and initializeViews toggles which one is visible.
     */
    public class ViewHolder {

        //店铺部分
        private ImageView ysfIvItemBotProductShopImg;
        private TextView ysfIvItemBotProductShopName;
        private TextView ysfTvItemBotProductSubTitle;

        //客户订单信息
        private ImageView ysfIvBotProductDetailImg;
        private TextView ysfTvBotProductDetailTitle;
        private TextView ysfTvBotProductDetailMoney;
        private TextView ysfTvBotProductDetailSku;
        private TextView ysfTvBotProductDetailInfo;
        private TextView ysfTvBotProductDetailStatus;
        private RelativeLayout ysfItemBotProductInfoParent;
        private LinearLayout ysfLlBotProductShopParent;

        public ViewHolder(View view) {
            ysfIvItemBotProductShopImg = view.findViewById(R.id.ysf_iv_item_bot_product_shop_img);
            ysfIvItemBotProductShopName = view.findViewById(R.id.ysf_tv_item_bot_product_shop_name);
            ysfTvItemBotProductSubTitle = view.findViewById(R.id.ysf_tv_item_bot_product_sub_title);
            ysfIvBotProductDetailImg = view.findViewById(R.id.ysf_iv_bot_product_detail_img);
            ysfTvBotProductDetailTitle = view.findViewById(R.id.ysf_tv_bot_product_detail_title);
            ysfTvBotProductDetailMoney = view.findViewById(R.id.ysf_tv_bot_product_detail_money);
            ysfTvBotProductDetailSku = view.findViewById(R.id.ysf_tv_bot_product_detail_sku);
            ysfTvBotProductDetailInfo = view.findViewById(R.id.ysf_tv_bot_product_detail_info);
            ysfTvBotProductDetailStatus = view.findViewById(R.id.ysf_tv_bot_product_detail_status);
            ysfItemBotProductInfoParent = view.findViewById(R.id.ysf_item_bot_product_info_parent);
            ysfLlBotProductShopParent = view.findViewById(R.id.ysf_ll_bot_product_shop_parent);

        }
    }


    /**
     * The group must not be null. Its product list becomes the backing list without a null check,
     * so getCount needs it to be non-null.
     */
    public ProductListAdapter(Context context, BotProductGroup botProductGroup) {
        this.items = botProductGroup.getProductList();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and its holder stored in the tag only when no recycled view is given.
        // Recycled rows reuse their holder, so each bind must reset every view it uses.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ysf_item_bot_product_list, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        initializeViews(getItem(position), (ViewHolder) convertView.getTag());

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BotProductBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends without calling notifyDataSetChanged, so the caller must notify the list for it to
     * redraw.
     */
    public void addDataList(List<BotProductBean> list) {
        this.items.addAll(list);
    }

    private void initializeViews(final BotProductBean botProductListBean, ViewHolder holder) {

        // Type "1" shows the shop header and hides the card. A type other than "1" or "0" changes
        // nothing, so a recycled row keeps what its previous entry showed.
        if ("1".equals(botProductListBean.getType())) {
            holder.ysfLlBotProductShopParent.setVisibility(View.VISIBLE);
            holder.ysfItemBotProductInfoParent.setVisibility(View.GONE);
            holder.ysfIvItemBotProductShopName.setText(botProductListBean.getTitle());
            // An empty image string hides the shop logo instead of loading it. The size passed to
            // ImageLoader is the view's current width and height at bind time.
            if (TextUtils.isEmpty(botProductListBean.getImage())) {
                holder.ysfIvItemBotProductShopImg.setVisibility(View.GONE);
            } else {
                ImageLoader.displayImage(botProductListBean.getImage(), holder.ysfIvItemBotProductShopImg, holder.ysfIvItemBotProductShopImg.getWidth(), holder.ysfIvItemBotProductShopImg.getHeight());
                holder.ysfIvItemBotProductShopImg.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(botProductListBean.getDesc())) {
                holder.ysfTvItemBotProductSubTitle.setText(botProductListBean.getDesc());
                holder.ysfTvItemBotProductSubTitle.setVisibility(View.VISIBLE);
            } else {
                holder.ysfTvItemBotProductSubTitle.setVisibility(View.GONE);
            }

        } else if ("0".equals(botProductListBean.getType())) {
            holder.ysfLlBotProductShopParent.setVisibility(View.GONE);
            holder.ysfItemBotProductInfoParent.setVisibility(View.VISIBLE);

            // Same image rule as the shop header, applied to the product picture.
            if (!TextUtils.isEmpty(botProductListBean.getImage())) {
                ImageLoader.displayImage(botProductListBean.getImage(), holder.ysfIvBotProductDetailImg, holder.ysfIvBotProductDetailImg.getWidth(), holder.ysfIvBotProductDetailImg.getHeight());
                holder.ysfIvBotProductDetailImg.setVisibility(View.VISIBLE);
            } else {
                holder.ysfIvBotProductDetailImg.setVisibility(View.GONE);
            }
            holder.ysfTvBotProductDetailTitle.setText(botProductListBean.getTitle());
            holder.ysfTvBotProductDetailMoney.setText(botProductListBean.getMoney());
            holder.ysfTvBotProductDetailSku.setText(botProductListBean.getSku());
            holder.ysfTvBotProductDetailStatus.setText(botProductListBean.getStatus());
            holder.ysfTvBotProductDetailInfo.setText(botProductListBean.getDesc());
            // A new listener is set on every bind, so a recycled card acts on its current entry,
            // which the listener captures.
            holder.ysfItemBotProductInfoParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "url" target needs the global listener from Unicorn options, and when that
                    // listener is null the tap does nothing. A "block" target opens a new detail
                    // dialog on each tap, and any other target does nothing.
                    if ("url".equals(botProductListBean.getTarget()) && Unicorn.getOptions().onMessageItemClickListener != null) {
                        Unicorn.getOptions().onMessageItemClickListener.onURLClicked(context, botProductListBean.getUrl());
                    } else if ("block".equals(botProductListBean.getTarget())) {
                        BotProductDetailDoneDialog dialog = new BotProductDetailDoneDialog(context);
                        dialog.setBotProductListBean(botProductListBean);
                        dialog.setCallback(new BotProductDetailDoneDialog.ClickCallback() {
                            @Override
                            public void onDoneClick(BotProductBean botProductListBean) {
                                // clickCallback is read at click time, so a callback set after
                                // binding still applies. The dialog is dismissed either way.
                                if (clickCallback != null) {
                                    clickCallback.onDoneClick(botProductListBean);
                                }
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * Can be set or replaced at any time, since the done-click handler reads the field only when
     * clicked.
     */
    public void setClickCallback(BotProductDetailDoneDialog.ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
