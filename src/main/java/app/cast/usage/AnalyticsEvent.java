/*
 * Message wrapping one FeatureUsageData. A static block creates and registers the default
 * instance, and newBuilder hands out builders that start from a fresh copy of it. The static
 * setter writes straight into a builder's instance and marks bit 1 as set.
 */
package app.cast.usage;

import java.util.Objects;

public final class AnalyticsEvent extends LiteMessage<AnalyticsEvent, MessageBuilder<AnalyticsEvent>> implements LiteMessageOrBuilder {
    private static final AnalyticsEvent DEFAULT_INSTANCE;
    private int bitField0_;
    private FeatureUsageData featureUsage_;

    public static MessageBuilder<AnalyticsEvent> newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        DEFAULT_INSTANCE = analyticsEvent;
        LiteMessage.registerDefaultInstance(AnalyticsEvent.class, analyticsEvent);
    }

    /**
     * Rejects null with NullPointerException before touching the instance, so a failed call leaves
     * it unchanged.
     */
    public static void setFeatureUsage(AnalyticsEvent instance, FeatureUsageData value) {
        Objects.requireNonNull(value);
        instance.featureUsage_ = value;
        instance.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        return switch (method) {
            case 1 -> (byte) 1;
            case 4 -> new AnalyticsEvent();
            case 5 -> new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
