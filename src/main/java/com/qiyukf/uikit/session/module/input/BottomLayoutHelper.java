/*
 * Controls what sits below the chat input: soft keyboard, emoji picker, action panel, and the
 * audio-record button versus the text editor. Three flags remember which of keyboard, emoji and
 * action panel is showing. The show methods set one flag and hide the others, and
 * onConfigurationChanged replays them in the order emoji, action panel, keyboard. The action panel
 * is inflated lazily, and a static, persisted keyboard height clamped to 200–380dp sizes the
 * bottom area shared with MessageBottomContainer.
 */
package com.qiyukf.uikit.session.module.input;

import android.content.res.Configuration;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qiyukf.uikit.session.emoji.EmoticonPickerView;
import com.qiyukf.uikit.session.emoji.IEmoticonSelectedListener;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.Unicorn;
import com.qiyukf.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.qiyukf.unicorn.storage.KeyboardHeightStore;
import com.qiyukf.unicorn.constant.PermissionConstants;
import com.qiyukf.unicorn.skin.SkinManager;
import com.qiyukf.unicorn.util.KeyboardUtils;
import com.qiyukf.unicorn.util.PermissionHelper;
import com.qiyukf.unicorn.util.ScreenUtils;
import com.qiyukf.unicorn.util.ToastHelper;

import events.RequestEventFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomLayoutHelper {


    /**
     * Bounds for the bottom-area height, converted to pixels once when the class loads.
     */
    private static final int maxBottomHeight = ScreenUtils.dp2px(380);

    private static final int minBottomHeight = ScreenUtils.dp2px(200);


    private ScrollView actionsLayoutRl;


    // 录音
    private TextView audioRecordBtn;
    // important: message EditText and emoji layout (for show and hide)
    private EditText messageEditText;

    // 表情

    private EmoticonPickerView emoticonPickerView;


    private View textSwitchButton;
    // switch button
    private View audioSwitchButton;
    private View messageInputLayout;
    private LinearLayout messageActivityBottomLayout;

    private Fragment fragment;

    private IEmoticonSelectedListener listener;

    // 扩展功能Layout
    private View actionPanelBottomLayout;

    /**
     * Actions shown in the panel; notifyActionListModify clears and refills this list in place.
     */
    private List<BaseAction> actions = new ArrayList<>();

    // 底部载体
    private MessageBottomContainer emoticonContainer;

    /**
     * Must be set through setHideActionListener before the panel is first shown, because
     * showActionPanelLayout calls it without a check.
     */
    private CallbackToHideAction callbackToHideAction;

    private LinearLayout ysfFlEditAndEmojiParent;

    /**
     * State that onConfigurationChanged restores. Showing emoji clears the action-panel flag and
     * showing the panel clears the emoji flag.
     */
    private boolean isEmojiShow = false;
    private boolean isKeyboardShow = false;
    private boolean isActionPanelShow = false;

    private int bgColor;

    public BottomLayoutHelper(Fragment fragment, LinearLayout bottomLayout, IEmoticonSelectedListener listener, List<BaseAction> actions, int bgColor) {
        this.fragment = fragment;
        this.listener = listener;
        // With skinning enabled, the caller's list object itself is kept, so later in-place
        // updates also change the caller's list. Otherwise a private copy is made, and a null
        // argument leaves it empty.
        if (SkinManager.getInstance().isEnabled()) {
            this.actions = actions;
        } else {
            if (actions != null) {
                this.actions.addAll(actions);
            }
        }

        this.bgColor = bgColor;

        messageActivityBottomLayout = bottomLayout;

        emoticonContainer = messageActivityBottomLayout.findViewById(R.id.nim_message_emoticon_container);
        emoticonPickerView = messageActivityBottomLayout.findViewById(R.id.emoticon_picker_view);
        messageInputLayout = messageActivityBottomLayout.findViewById(R.id.textMessageLayout);
        messageEditText = messageActivityBottomLayout.findViewById(R.id.editTextMessage);
        ysfFlEditAndEmojiParent = messageActivityBottomLayout.findViewById(R.id.ysf_fl_edit_and_emoji_parent);

        // 音频留言切换button
        audioSwitchButton = messageActivityBottomLayout.findViewById(R.id.buttonAudioMessage);

        // 文字留言切换button
        textSwitchButton = messageActivityBottomLayout.findViewById(R.id.buttonTextMessage);
        audioRecordBtn = messageActivityBottomLayout.findViewById(R.id.audioRecord);


    }

    /**
     * Inflating with the bottom layout as root attaches the panel to it. For that reason this runs
     * only while actionPanelBottomLayout is still null, since a second call would append a second
     * panel.
     */
    private void addActionPanelLayout() {
        View.inflate(fragment.getContext(), R.layout.ysf_message_activity_actions_layout, messageActivityBottomLayout);

        actionPanelBottomLayout = messageActivityBottomLayout.findViewById(R.id.actionsLayout);
        actionsLayoutRl = messageActivityBottomLayout.findViewById(R.id.actionsLayoutRl);
        // 扩展动作的个数超过8个且显示导航栏时，底部留出边距
        if (actions.size() > 8 && ScreenUtils.isNavigationBarShown(fragment.getActivity())) {
            actionsLayoutRl.setPadding(0, 0, 0, ScreenUtils.dp2px(30));
        }
        actionPanelBottomLayout.setBackgroundColor(bgColor);

        ActionsPanel.init(actionPanelBottomLayout, actions);

    }


    /**
     * On grant, emoji and panel close without reopening the keyboard, and audio mode is shown. On
     * denial, the event, if any, can handle it through onDenyEvent; the default toast appears only
     * when there is no event or it returns false.
     */
    private void checkPermissionAndRecord(UnicornEventBase unicornEventBase, RequestPermissionEventEntry entry) {
        PermissionHelper.with(fragment)
                .permission(PermissionConstants.RECORD_AUDIO)
                .callback(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        hideEmojiLayout(false);
                        hideActionPanelLayout(false);
                        showAudioLayout(true);
                    }

                    @Override
                    public void onDenied() {
                        if (unicornEventBase == null || !unicornEventBase.onDenyEvent(fragment.getContext(), entry)) {
                            ToastHelper.show(R.string.ysf_no_permission_send_audio);
                        }
                    }
                })
                .request();
    }

    /**
     * Cached keyboard height in pixels, shared by all instances; 0 means it has not yet been read
     * from KeyboardHeightStore.
     */
    private static int lastKeyboardHeight;

    /**
     * Reads the store only while the cache is 0, passing minBottomHeight to the store call; later
     * calls return the cached value.
     */
    private static int getKeyboardHeight() {
        if (lastKeyboardHeight == 0) {
            lastKeyboardHeight = KeyboardHeightStore.getKeyboardHeight(minBottomHeight);
        }
        return lastKeyboardHeight;
    }

    /**
     * Clamps the cached height into the min–max range. Example in dp: a stored 150 becomes 200,
     * 300 stays 300, and 450 becomes 380.
     */
    public static int getValidBottomHeight() {
        int bottomHeight = getKeyboardHeight();
        // 如果键盘高度小于 最小阈值
        bottomHeight = Math.max(minBottomHeight, bottomHeight);
        return Math.min(maxBottomHeight, bottomHeight);
    }

    /**
     * Does nothing until the panel has been inflated. The callback fires only on a real change
     * from shown to hidden, so repeated hides do not notify twice.
     */
    private void hideActionPanelLayout(boolean showKeyboard) {
        if (actionPanelBottomLayout != null) {
            if (isActionPanelShow) {
                callbackToHideAction.callback(false);
            }
            isActionPanelShow = false;
            actionPanelBottomLayout.setVisibility(View.GONE);
            if (showKeyboard) {
                showKeyboard();
            }
        }
    }

    /**
     * When asked, this raises the keyboard at once with no delay, unlike showKeyboard, which
     * passes 600ms.
     */
    private void hideEmojiLayout(boolean showKeyboard) {
        if (emoticonPickerView != null) {
            isEmojiShow = false;
            emoticonPickerView.setVisibility(View.GONE);
            emoticonContainer.setVisibility(View.GONE);

            if (showKeyboard) {
                isKeyboardShow = true;
                // 调起键盘
                KeyboardUtils.showSoftInput(messageEditText, 0L);
            }
        }
    }

    private void hideKeyboard() {
        isKeyboardShow = false;
        KeyboardUtils.hideSoftInput(messageEditText);
    }

    /**
     * Clamps a measured height into the min–max range, writes it if it differs from the stored
     * value, and returns whether it differed. Example in dp: a measured 420 clamps to 380; if 380
     * is already stored, nothing is written and false is returned. The comparison is made against
     * the store, not the static cache.
     */
    public static boolean setKeyboardHeight(int keyboardHeight) {
        int bottomHeight = Math.min(keyboardHeight, maxBottomHeight);

        bottomHeight = Math.max(bottomHeight, minBottomHeight);
        int lastHeight = KeyboardHeightStore.getKeyboardHeight(minBottomHeight);
        if (lastHeight != bottomHeight) {
            lastKeyboardHeight = bottomHeight;
            KeyboardHeightStore.setKeyboardHeight(lastKeyboardHeight);
        }
        return lastHeight != bottomHeight;
    }

    /**
     * isKeyboardShow is read for the delay before hideKeyboard resets it, so this order matters.
     * With the keyboard up, the panel becomes visible 200ms later; otherwise it appears on the
     * next posted run.
     */
    private void showActionPanelLayout() {
        isActionPanelShow = true;
        callbackToHideAction.callback(true);

        if (actionPanelBottomLayout == null) {
            addActionPanelLayout();
        }
        // 键盘显示时延迟显示扩展面板
        actionPanelBottomLayout.postDelayed(() -> actionPanelBottomLayout.setVisibility(View.VISIBLE), isKeyboardShow ? 200L : 0L);

        hideEmojiLayout(false);
        hideKeyboard();
    }

    /**
     * Audio mode shows the record button and hides the editor area; text mode does the reverse.
     * Only the switch button that leads to the other mode is visible.
     */
    private void showAudioLayout(boolean isAudioModel) {
        // 语音模式，看得到录音，看不到输入框
        // 编辑模式，看不到录音，看得到输入框
        audioRecordBtn.setVisibility(isAudioModel ? View.VISIBLE : View.GONE);
        ysfFlEditAndEmojiParent.setVisibility(isAudioModel ? View.GONE : View.VISIBLE);
        textSwitchButton.setVisibility(isAudioModel ? View.VISIBLE : View.GONE);
        audioSwitchButton.setVisibility(isAudioModel ? View.GONE : View.VISIBLE);
    }

    /**
     * Enters text mode, then drops the keyboard and the action panel without reopening the
     * keyboard, and focuses the edit text before the picker is shown with the listener.
     */
    private void showEmojiLayout() {
        isEmojiShow = true;
        showAudioLayout(false);

        hideKeyboard();
        hideActionPanelLayout(false);

        messageEditText.requestFocus();

        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonContainer.setVisibility(View.VISIBLE);
        emoticonPickerView.show(listener);
    }


    private void showKeyboard() {
        isKeyboardShow = true;
        KeyboardUtils.showSoftInput(messageEditText, 600L);
    }

    /**
     * 全部隐藏，包括键盘
     */
    public void hideAll() {
        hideKeyboard();
        hideEmojiLayout(false);
        hideActionPanelLayout(false);
    }

    /**
     * Refills the action list in place. If the panel has not been inflated yet it is inflated now;
     * otherwise the pager is rebuilt with the new list.
     */
    public void notifyActionListModify(List<BaseAction> actions) {
        this.actions.clear();
        this.actions.addAll(actions);

        if (actionPanelBottomLayout == null) {
            addActionPanelLayout();
        } else {
            ActionsPanel.init(actionPanelBottomLayout, this.actions);
        }
    }

    /**
     * Restores the bottom state from before the change, checking emoji first, then the action
     * panel, then the keyboard; with none of them set, everything below the input collapses.
     */
    public void onConfigurationChanged(Configuration newConfig) {

        if (isEmojiShow) {
            showEmojiLayout();
        } else if (isActionPanelShow) {
            showActionPanelLayout();
        } else if (isKeyboardShow) {
            hideEmojiLayout(true);
            hideActionPanelLayout(true);
        } else {
            hideEmojiLayout(false);
            hideActionPanelLayout(false);
        }


        // 扩展动作的个数超过8个时，按屏幕方向调整底部边距
        if (actions.size() > 8 && actionsLayoutRl != null) {
            // Only once the panel exists: landscape gets 30dp of bottom padding on the scrollable
            // action area, and portrait has it removed.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏时
                actionsLayoutRl.setPadding(0, 0, 0, ScreenUtils.dp2px(30));
            } else {
                actionsLayoutRl.setPadding(0, 0, 0, 0);
            }
        }
    }


    /**
     * The keyboard closes first. The microphone permission is requested directly when no event
     * factory is configured or the permission is already granted; otherwise the host's event sees
     * the request first.
     */
    public void showAudioRecordView() {
        hideKeyboard();

        if (Unicorn.getInstance().sdkEvents == null
                || Unicorn.getInstance().sdkEvents.eventProcessFactory == null
                || PermissionHelper.isGranted(fragment.getContext(), PermissionConstants.RECORD_AUDIO)) {
            checkPermissionAndRecord(null, null);
            return;
        }

        UnicornEventBase event = Unicorn.getInstance().sdkEvents.eventProcessFactory.eventOf(5);
        // With no event registered for this id, the permission is requested directly.
        if (event == null) {
            checkPermissionAndRecord(null, null);
            return;
        }

        RequestPermissionEventEntry eventEntry = RequestEventFactory.create(8, Arrays.asList(PermissionConstants.RECORD_AUDIO));

        // Success, not-processed and error all continue to the permission request, with the event
        // attached for deny handling. Only an intercept stops the flow, showing the no-permission
        // toast instead.
        event.onEvent(eventEntry, fragment.getContext(), new EventCallback() {

            @Override
            public void onProcessEventSuccess(Object o) {
                checkPermissionAndRecord(event, eventEntry);
            }

            @Override
            public void onNotPorcessEvent() {
                checkPermissionAndRecord(event, eventEntry);
            }

            @Override
            public void onInterceptEvent() {
                ToastHelper.show(R.string.ysf_no_permission_send_audio);
            }

            @Override
            public void onPorcessEventError() {
                checkPermissionAndRecord(event, eventEntry);
            }
        });
    }


    /**
     * Returns to text mode with the input layout visible. With showKeyboard true, the keyboard is
     * requested by the hide steps and again by showKeyboard after its delay.
     */
    public void showEditor(boolean showKeyboard) {
        showAudioLayout(false);
        hideEmojiLayout(showKeyboard);
        hideActionPanelLayout(showKeyboard);
        this.messageInputLayout.setVisibility(View.VISIBLE);
        if (showKeyboard) {
            showKeyboard();
        }
    }


    /**
     * A panel that is not yet inflated counts as hidden, so the first toggle shows it; hiding
     * through the toggle brings the keyboard back.
     */
    public void toggleActionPanelLayout() {
        if (actionPanelBottomLayout == null || actionPanelBottomLayout.getVisibility() == View.GONE) {
            showActionPanelLayout();
        } else {
            hideActionPanelLayout(true);
        }
    }

    public void toggleEmojiLayout() {
        // A missing or GONE picker counts as hidden; closing it through the toggle reopens the
        // keyboard.
        if (emoticonPickerView == null || emoticonPickerView.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout(true);
        }
    }

    /**
     * Reads the static cache directly, without the store lookup that getKeyboardHeight performs,
     * and subtracts 40dp from it.
     */
    public static int getEmotionPagerHeight() {
        return lastKeyboardHeight - ScreenUtils.dp2px(40);
    }

    public View getActionPanelLayout() {
        return actionPanelBottomLayout;
    }

    public void setHideActionListener(CallbackToHideAction listener) {
        callbackToHideAction = listener;
    }

    /**
     * Receives true when the action panel opens and false when it closes.
     */
    public interface CallbackToHideAction {
        void callback(boolean visible);
    }
}
