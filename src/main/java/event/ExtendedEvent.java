package event;

/**
 * Extended version of an {@link Event2}.
 */
public final class ExtendedEvent extends Event2 {

    /** 事件名 */
    public final String name;
    /** 类别  */
    public final String category;
    /** 标签 */
    public final String label;
    /** 描述 */
    public final String description;
    /** 如源动作 自 */
    public final String source;
    /** 目标动作 至 */
    public final String target;
    /** 屏幕名 */
    public final String screen;
    /** 事件参数 */
    public final String action;
    /** 推荐 */
    public final String referrer;
    /** 值 */
    public final int value;

    /**
     * Builds from any ExtendedBuilder; the fields below are copied as they are, so strings may be
     * null and value stays 0 unless set.
     */
    public ExtendedEvent(ExtendedBuilder<?> builder) {
        // Runs the Event2 checks first, so bad entries or eventId throw before any field here is
        // set.
        super(builder);
        // Non-static fields
        this.name = builder.name;
        this.category = builder.category;
        this.label = builder.label;
        this.description = builder.description;
        this.source = builder.source;
        this.target = builder.target;
        this.screen = builder.screen;
        this.action = builder.action;
        this.referrer = builder.referrer;
        this.value = builder.value;
    }

    /**
     * The instantiable builder for ExtendedEvent; self() returns this same object.
     */
    public static final class ConcreteBuilder extends ExtendedBuilder {

        @Override
        public final Builder self() {
            return this;
        }
    }

    /**
     * The builder for extended events.
     */
    public static abstract class ExtendedBuilder<T extends ExtendedBuilder<T>> extends Event2.Builder<T> {

        /** 事件名 */
        public String name;
        /** 类别  */
        public String category;
        /** 标签 */
        public String label;
        /** 描述 */
        public String description;
        /** 如源动作 自 */
        public String source;
        /** 目标动作 至 */
        public String target;
        /** 屏幕名 */
        public String screen;
        /** 事件参数 */
        public String action;
        /** 推荐 */
        public String referrer;
        /** 值 */
        public int value = 0;
    }
}
