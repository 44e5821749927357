package net.galvoria.dqb.data.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of a sectioned list: a header, or an item holding its bean ({@link #t}, also read as
 * {@link #getObject()}), with an item type of its own where the list has several kinds of rows.
 */
public class LiveBattleSectionEntity implements SectionEntity {
    public final boolean isHeader;
    public Object t;
    private final int itemType;

    public LiveBattleSectionEntity(boolean isHeader) {
        this(isHeader, null);
    }

    public LiveBattleSectionEntity(boolean isHeader, Object t) {
        this(isHeader, t, isHeader ? SectionEntity.HEADER_TYPE : SectionEntity.NORMAL_TYPE);
    }

    /** A row with no bean of its own, of type [itemType] (a heading between groups). */
    public LiveBattleSectionEntity(boolean isHeader, int itemType) {
        this(isHeader, null, itemType);
    }

    public LiveBattleSectionEntity(boolean isHeader, Object t, int itemType) {
        this.isHeader = isHeader;
        this.t = t;
        this.itemType = itemType;
    }

    public Object getObject() {
        return t;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
