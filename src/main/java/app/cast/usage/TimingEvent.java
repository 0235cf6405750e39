/*
 * A lite message with two long and two boolean fields plus a presence bit field. Its default
 * instance is created and registered when the class loads, and dynamicMethod returns it, new
 * instances, builders or schema info depending on the number passed.
 */
package app.cast.usage;

public final class TimingEvent extends LiteMessage<TimingEvent, TimingEventBuilder> implements LiteMessageOrBuilder {
    private static final TimingEvent DEFAULT_INSTANCE;
    private int bitField0_;
    private long timestampMs_;
    private boolean enabled_;
    private long lastUpdateMs_;
    private boolean active_;

    static {
        TimingEvent timingEvent = new TimingEvent();
        DEFAULT_INSTANCE = timingEvent;
        LiteMessage.registerDefaultInstance(TimingEvent.class, timingEvent);
    }

    public static TimingEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // After subtracting one, method 1 returns the byte 1, 3 schema info, 4 a new message, 5 a
        // new builder and 6 the default. 2 and other values return null.
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = {"", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new TimingEvent();
            }
            case 4 -> {
                return new TimingEventBuilder();
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            default -> {
                return null;
            }
        }
    }
}
