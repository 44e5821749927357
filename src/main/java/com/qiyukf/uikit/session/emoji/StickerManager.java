/*
 * Keeps process-wide sticker state in one lazily created instance. That state is the categories
 * built from server packages, a name lookup for them, a switch for the built-in emoji set, and
 * custom emoji tag-to-URL mappings. init starts a background request whose callback refills the
 * mapping list, and getCustomEmojiUrl returns null until the mappings have arrived.
 * loadStickerCategory rebuilds the category list and map together.
 */
package com.qiyukf.uikit.session.emoji;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.model.CustomEmojiMapping;
import com.qiyukf.unicorn.model.StickerPackage;
import com.qiyukf.unicorn.task.NamedAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickerManager {

    private final Logger mLogger = LoggerFactory.getLogger(StickerManager.class);

    private static StickerManager instance;

    private boolean isNotify = true;

    private List<StickerCategory> stickerCategories;
    private Map<String, StickerCategory> stickerCategoryMap;
    /**
     * Keeps its previous value across loads when a new package list has no entry with id -1.
     */
    private boolean isOpenDefaultEmojy = true;


    private List<CustomEmojiMapping> customEmojiMapping;

    public static StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }

        return instance;
    }

    private StickerManager() {
        stickerCategories = new ArrayList<>();
        stickerCategoryMap = new HashMap<>();
        customEmojiMapping = new ArrayList<>();
    }

    public void init() {
        mLogger.info("Sticker Manager init...");

        getCustomEmojiMappingList();
    }

    public void getCustomEmojiMappingList() {
        RequestCallback<List<CustomEmojiMapping>> callback = new RequestCallback<List<CustomEmojiMapping>>() {
            @Override
            public void onSuccess(List<CustomEmojiMapping> mappingList) {
                if (mappingList != null) {
                    // A null result leaves the previous mappings in place; otherwise the same list
                    // is cleared and refilled.
                    customEmojiMapping.clear();
                    customEmojiMapping.addAll(mappingList);
                }
            }

            @Override
            public void onException(Throwable exception) {
                mLogger.error("getCustomEmojiMappingList is error", exception);
            }

            @Override
            public void onFailed(int code) {
                mLogger.info("getCustomEmojiMappingList is error code={}", code);
            }
        };

        new NamedAsyncTask<Void, Void>("Unicorn-HTTP") {
            @Override
            public Void doInBackground(Void... args) {
                // Runs on a named async task off the calling thread, and the callback above
                // receives the outcome.
                com.qiyukf.unicorn.http.HttpRequests.requestCustomEmojiMapping(callback);
                return null;
            }
        }.execute();
    }

    /**
     * 根据自定义表情的id，获取对应表情的文件地址
     *
     * @param customEmojiId 自定义表情的id
     * @return 表情的文件地址
     */
    public String getCustomEmojiUrl(String customEmojiId) {
        // Only ids shaped like "[:...]" are looked up, and the first mapping whose tag contains
        // the id as a substring wins. So "[:smile]" would match a tag "[:smile][:wink]".
        if (customEmojiId != null && customEmojiId.startsWith("[:") && customEmojiId.endsWith("]")) {
            for (CustomEmojiMapping emoji : this.customEmojiMapping) {
                if (emoji.getTag().contains(customEmojiId)) {
                    return emoji.getUrl();
                }
            }
        }

        return null;
    }


    public void loadStickerCategory(List<StickerPackage> stickerPackages) {

        this.stickerCategories.clear();
        this.stickerCategoryMap.clear();
        setNotify(true);

        for (StickerPackage stickerPackage : stickerPackages) {
            // A package with id -1 is a switch, not a category. Status 0 turns the built-in emoji
            // set off, any other status turns it on, and it is never added to the list or map.
            if (stickerPackage.getId() == -1) {

                if (stickerPackage.getStatus() == 0) { // 配置关闭默认表情包
                    isOpenDefaultEmojy = false;
                } else {
                    isOpenDefaultEmojy = true;
                }

                continue;
            }

            StickerCategory category = new StickerCategory(stickerPackage.getName(), stickerPackage.getUrl(), stickerPackage.getStickers(), stickerPackage.getEmojiType());
            this.stickerCategories.add(category);
            // Keyed by package name. If names repeat, the list keeps every category but the map
            // keeps only the last.
            this.stickerCategoryMap.put(stickerPackage.getName(), category);
        }

    }


    public synchronized List<StickerCategory> getCategories() {
        // Returns the live list that loadStickerCategory clears and refills, not a copy.
        return this.stickerCategories;
    }

    public synchronized StickerCategory getCategory(String category) {
        return this.stickerCategoryMap.get(category);
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public boolean isOpenDefaultEmojy() {
        return isOpenDefaultEmojy;
    }
}
