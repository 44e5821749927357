/*
 * Holds one sticker package's name, cover URL, sticker list and emoji type for the picker.
 * Equality and hashing use the name alone. The sticker list is transient, so a deserialized copy
 * keeps its metadata but has no stickers.
 */
package com.qiyukf.uikit.session.emoji;

import com.qiyukf.unicorn.model.StickerPackage;

import java.io.Serializable;
import java.util.List;

public class StickerCategory implements Serializable {

    private static final long serialVersionUID = -81692490861539040L;
    private String name;
    private String url;
    /**
     * Excluded from serialization, so it is null after deserialization, which getCount and
     * hasStickers both treat as empty.
     */
    private transient List<StickerPackage.Sticker> stickers;
    private int emojiType;

    public StickerCategory(String name, String url, List<StickerPackage.Sticker> stickers, int emojiType) {
        this.name = name;
        this.url = url;
        this.stickers = stickers;
        this.emojiType = emojiType;
    }

    /**
     * Consistent with equals: categories with the same name hash alike whatever their URL,
     * stickers or type.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof StickerCategory)) {
            return false;
        }

        if (object == this) {
            return true;
        }

        return ((StickerCategory) object).getName().equals(getName());
    }

    public int getEmojiType() {
        return emojiType;
    }

    public void setEmojiType(int emojiType) {
        this.emojiType = emojiType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns 0 for both a null and an empty list.
     */
    public int getCount() {
        return this.stickers == null || this.stickers.isEmpty() ? 0 : this.stickers.size();
    }

    public boolean hasStickers() {
        return stickers != null && stickers.size() > 0;
    }

    public List<StickerPackage.Sticker> getStickers() {
        return this.stickers;
    }
}
