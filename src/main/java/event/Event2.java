/*
 * Holds an event's entry list, timestamp and id, taken from a builder whose defaults are set when
 * the builder is created; subclasses add fields through their own builders.
 */
package event;

import java.util.LinkedList;
import java.util.Objects;

import util.IdGenerator;

/**
 * 事件
 * 通过 Builder 构建事件，
 * 其中 Builder 有两种，一种是普通的 Builder，
 * 另一种是带有更多字段的 ExtendedBuilder。
 */
public class Event2 {

    public final LinkedList entries;
    public final long timestamp;
    public final String eventId;

    public Event2(Builder<?> builder) {
        // A null entries or eventId throws NullPointerException here, and an empty eventId is
        // rejected on the next line.
        Objects.requireNonNull(builder.entries);
        Objects.requireNonNull(builder.eventId);
        if (builder.eventId.isEmpty()) throw new IllegalArgumentException("eventId cannot be empty");
        // The builder's list object itself is kept, so later changes through the builder show in
        // this event.
        this.entries = builder.entries;
        this.timestamp = builder.timestamp;
        this.eventId = builder.eventId;
    }

    public static abstract class Builder<T extends Builder<T>> {

        public LinkedList entries = new LinkedList<>();
        /**
         * The time is taken when the builder is made, not when the event is built.
         */
        public long timestamp = System.currentTimeMillis();
        public String eventId = IdGenerator.generateId();

        public abstract T self();
    }
}
