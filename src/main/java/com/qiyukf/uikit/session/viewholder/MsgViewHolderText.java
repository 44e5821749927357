/*
 * Renders a chat text message inside a bubble. inflateContentView looks up the views once, records
 * the body's starting padding and installs a touch handler on the body. bindContentView then runs
 * for each message in a fixed order: setStyle picks the background, text colour and link colour by
 * message direction, and setText turns emoticons and web links into spans. After that,
 * setWebButtonUI shows or hides an action button taken from the remote extension, and
 * setTouchBanStatus enables or disables the body. Nonzero or positive values in the UI
 * customization options replace the defaults, and a boolean flag in the local extension also
 * suppresses the alert-button click.
 */
package com.qiyukf.uikit.session.viewholder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.util.JsonHelper;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.uikit.session.helper.ClickMovementMethod;
import com.qiyukf.uikit.session.helper.CustomURLSpan;
import com.qiyukf.uikit.session.helper.SpanUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.message.MessageHelper;
import com.qiyukf.unicorn.skin.SkinManager;

import java.util.Map;

import org.json.JSONObject;

public class MsgViewHolderText extends MsgViewHolderBase {

    public TextView bodyTextView;

    private TextView tvNimMessageItemUrlButton;

    private LinearLayout llNimMessageItemTextParent;

    private TextView tvNimMessageItemUrlLine;

    /**
     * Body padding captured at inflate time, in left, top, right, bottom order. setWebButtonUI
     * restores it when a reused holder binds a message without an action, undoing the fixed 35px
     * padding that action messages receive.
     */
    private int[] bodyPadding;

    public ImageView messageItemRichGif;

    /**
     * Set from the action of the most recently bound message and read by webJumpListener only when
     * the button is clicked.
     */
    private String webJumpUrl;

    public ImageView ivMessageItemRichPic;

    public ClickMovementMethod clickMovementMethod = null;

    @Override
    public int getContentResId() {
        return R.layout.ysf_message_item_text;
    }

    @Override
    public int leftBackground() {
        // Zero here because setStyle sets the bubble drawable on the inner parent layout itself.
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    /**
     * 消息体的UI联动
     */
    private void setStyle() {
        // Received messages use the left-side drawable and colour; sent messages use the
        // right-side ones and also go through the skin manager.
        if (isReceivedMessage()) {
            llNimMessageItemTextParent.setBackgroundResource(leftTextBgResId());
            bodyTextView.setTextColor(leftTextColor());
        } else {
            llNimMessageItemTextParent.setBackgroundResource(rightTextBgResId());
            // 换肤处理这个背景
            SkinManager.getInstance().applyBackground(llNimMessageItemTextParent);
            bodyTextView.setTextColor(rightTextColor());
        }
        // Link colour is set after the text colour because linkColor may fall back to the view's
        // current text colour.
        bodyTextView.setLinkTextColor(linkColor(bodyTextView));
    }

    @Override
    public void inflateContentView() {
        bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        // Captured before setWebButtonUI can overwrite the padding.
        bodyPadding = new int[]{bodyTextView.getPaddingLeft(), bodyTextView.getPaddingTop(),
                bodyTextView.getPaddingRight(), bodyTextView.getPaddingBottom()};
        tvNimMessageItemUrlButton = (TextView) findViewById(R.id.tv_nim_message_item_url_button);
        llNimMessageItemTextParent = (LinearLayout) findViewById(R.id.ll_nim_message_item_text_parent);
        tvNimMessageItemUrlLine = (TextView) findViewById(R.id.tv_nim_message_item_url_line);
        messageItemRichGif = (ImageView) findViewById(R.id.message_item_rich_gif);
        // One ClickMovementMethod per holder handles touches on the body's spans.
        clickMovementMethod = ClickMovementMethod.newInstance();
        bodyTextView.setOnTouchListener(clickMovementMethod);
        ivMessageItemRichPic = (ImageView) findViewById(R.id.iv_message_item_rich_pic);
        // Runs once at inflate, so a text size set in the options later does not reach holders
        // that already exist.
        setTextSize();
    }

    @Override
    public void bindContentView() {
        // setStyle must run before setWebButtonUI, because an action message then replaces the
        // bubble background that setStyle chose.
        setStyle();
        setText(bodyTextView);
        // text msg没有背景，这里要特殊处理padding
        setWebButtonUI();
        setTouchBanStatus();
    }

    public void setText(TextView textView) {
        SpannableString text;
        // Type 2 messages go through replaceEmoticonAndATags with the session id. Content
        // recognised as a custom emoji message uses replaceEmojiEmoticons, which is given
        // bodyTextView. Everything else gets plain emoticon replacement, and web-link spans are
        // added to the result in every case.
        if (MessageHelper.getMessageType(message) == 2) {
            text = MoonUtil.replaceEmoticonAndATags(context, message.getContent(), message.getSessionId());
        } else if (MoonUtil.isCustomEmojiMessage(message.getContent())) {
            text = MoonUtil.replaceEmojiEmoticons(context, message.getContent(), bodyTextView);
        } else {
            text = MoonUtil.replaceEmoticons(context, message.getContent());
        }
        textView.setText(SpanUtil.replaceWebLinks(context,text));
    }

    /**
     * Returns the custom left bubble when msgItemBackgroundLeft is positive; zero, a negative
     * value or absent options give ysf_msg_back_left_selector.
     */
    public int leftTextBgResId() {
        int bubbleL = 0;
        UICustomization uiCustomization = Unicorn.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundLeft > 0) {
            bubbleL = uiCustomization.msgItemBackgroundLeft;
        }
        if (bubbleL != 0) {
            return bubbleL;
        }
        return R.drawable.ysf_msg_back_left_selector;
    }

    /**
     * Same rule as the left side: a positive msgItemBackgroundRight wins, otherwise
     * ysf_msg_blue_back_rigth_selector.
     */
    public int rightTextBgResId() {
        int bubbleR = 0;
        UICustomization uiCustomization = Unicorn.getOptions().uiCustomization;
        if (uiCustomization != null && uiCustomization.msgItemBackgroundRight > 0) {
            bubbleR = uiCustomization.msgItemBackgroundRight;
        }
        if (bubbleR != 0) {
            return bubbleR;
        }
        return R.drawable.ysf_msg_blue_back_rigth_selector;
    }

    /**
     * Defaults to opaque black. Any nonzero custom colour replaces it, so a value of 0 cannot be
     * chosen as a custom colour.
     */
    private int leftTextColor() {
        UICustomization uiCustomization = Unicorn.getOptions().uiCustomization;
        int color = 0xff000000;
        if (uiCustomization != null && uiCustomization.textMsgColorLeft != 0) {
            color = uiCustomization.textMsgColorLeft;
        }
        return color;
    }

    /**
     * Defaults to opaque white, replaced by any nonzero textMsgColorRight.
     */
    private int rightTextColor() {
        UICustomization uiCustomization = Unicorn.getOptions().uiCustomization;
        int color = 0xffffffff;
        if (uiCustomization != null && uiCustomization.textMsgColorRight != 0) {
            color = uiCustomization.textMsgColorRight;
        }
        return color;
    }

    /**
     * A nonzero custom colour for the message's side wins. Otherwise the current text colour is
     * used unless its RGB bits are all zero, in which case the blue resource is used. For example,
     * the received default 0xff000000 masks to 0 and gives blue links, while the sent default
     * 0xffffffff gives white links.
     */
    private int linkColor(TextView view) {
        UICustomization uiCustomization = Unicorn.getOptions().uiCustomization;
        if (uiCustomization != null) {
            if (isReceivedMessage() && uiCustomization.hyperLinkColorLeft != 0) {
                return uiCustomization.hyperLinkColorLeft;
            }
            if (!isReceivedMessage() && uiCustomization.hyperLinkColorRight != 0) {
                return uiCustomization.hyperLinkColorRight;
            }
        }
        int color = view.getCurrentTextColor();
        if ((color & 0x00ffffff) != 0) {
            return color;
        } else {
            return view.getResources().getColor(R.color.ysf_text_link_color_blue);
        }
    }

    private void setTextSize() {
        UICustomization uiCustomization = Unicorn.getOptions().uiCustomization;
        // Only a positive textMsgSize is applied; TextView.setTextSize(float) treats it as sp.
        if (uiCustomization == null || uiCustomization.textMsgSize <= 0) {
            return;
        }
        TextView tvMsgBody = (TextView) findViewById(R.id.nim_message_item_text_body);
        tvMsgBody.setTextSize(uiCustomization.textMsgSize);
    }

    /**
     * 根据远程拓展中的 action 显示跳转按钮
     */
    public void setWebButtonUI() {
        // The button and divider appear only when the remote extension's "action" entry is a
        // JSONObject. In every other case both are hidden and the original body padding is
        // restored.
        if (message.getRemoteExtension() == null || message.getRemoteExtension().get("action") == null || !(message.getRemoteExtension().get("action") instanceof JSONObject)) {
            tvNimMessageItemUrlButton.setVisibility(View.GONE);
            tvNimMessageItemUrlLine.setVisibility(View.GONE);
            bodyTextView.setPadding(bodyPadding[0], bodyPadding[1], bodyPadding[2], bodyPadding[3]);
            return;
        }
        JSONObject jsonObject = (JSONObject) message.getRemoteExtension().get("action");

        tvNimMessageItemUrlButton.setVisibility(View.VISIBLE);
        tvNimMessageItemUrlLine.setVisibility(View.VISIBLE);
        UICustomization customization = Unicorn.getOptions().uiCustomization;
        // Action messages always get the left-style bubble, even when sent, replacing setStyle's
        // choice. The fixed 35px padding is applied only with the default drawable.
        if (customization != null && customization.msgItemBackgroundLeft > 0) {
            llNimMessageItemTextParent.setBackgroundResource(customization.msgItemBackgroundLeft);
        } else {
            bodyTextView.setPadding(35, 35, 35, 35);
            llNimMessageItemTextParent.setBackgroundResource(R.drawable.ysf_msg_back_left_selector);
        }

        // An empty or absent label falls back to the ysf_know_str string.
        if (!TextUtils.isEmpty(JsonHelper.getString(jsonObject, "label"))) {
            tvNimMessageItemUrlButton.setText(JsonHelper.getString(jsonObject, "label"));
        } else {
            tvNimMessageItemUrlButton.setText(R.string.ysf_know_str);
        }
        webJumpUrl = JsonHelper.getString(jsonObject, "url");
        // The click listener is attached only when the action carries a non-empty url.
        if (!TextUtils.isEmpty(webJumpUrl)) {
            tvNimMessageItemUrlButton.setOnClickListener(webJumpListener);
        }
    }

    /**
     * One listener per holder; it opens webJumpUrl through CustomURLSpan.onURLClick with an empty
     * third argument.
     */
    public View.OnClickListener webJumpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CustomURLSpan.onURLClick(context, webJumpUrl, "");
        }
    };

    @Override
    public void onClickAlertButton() {
        Map<String, Object> localExtension = message.getLocalExtension();
        // Clicks are ignored only when text_msg_touch_is_ban_tag holds Boolean true. A null map, a
        // missing key, a non-Boolean value or false all fall through to the base behaviour; the
        // instanceof check guards the unboxing cast.
        if (localExtension != null
                && localExtension.get("text_msg_touch_is_ban_tag") != null
                && localExtension.get("text_msg_touch_is_ban_tag") instanceof Boolean
                && ((boolean) localExtension.get("text_msg_touch_is_ban_tag"))) {
            return;
        }
        super.onClickAlertButton();
    }

    /**
     * 设置当前状态是否支持点击
     */
    private void setTouchBanStatus() {
        Map<String, Object> localExtension = message.getLocalExtension();
        // Both branches set the enabled state, so a reused holder never keeps the previous
        // message's state.
        if (localExtension != null && localExtension.get("text_msg_touch_is_ban_tag") != null && localExtension.get("text_msg_touch_is_ban_tag") instanceof Boolean && ((boolean) localExtension.get("text_msg_touch_is_ban_tag"))) {
            bodyTextView.setEnabled(false);
        } else {
            bodyTextView.setEnabled(true);
        }
    }

}
