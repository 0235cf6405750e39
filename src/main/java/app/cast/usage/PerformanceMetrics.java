/*
 * A lite message with four int fields and a presence bit field. Its single default instance is
 * created and registered in the static initializer, and dynamicMethod serves it along with new
 * instances, builders and schema info.
 */
package app.cast.usage;

public final class PerformanceMetrics extends LiteMessage<PerformanceMetrics, PerformanceMetricsBuilder> implements LiteMessageOrBuilder {
    private static final PerformanceMetrics DEFAULT_INSTANCE;
    private int bitField0_;
    private int durationMs_;
    private int eventCount_;
    private int retryCount_;
    private int errorCount_;

    static {
        PerformanceMetrics performanceMetrics = new PerformanceMetrics();
        DEFAULT_INSTANCE = performanceMetrics;
        LiteMessage.registerDefaultInstance(PerformanceMetrics.class, performanceMetrics);
    }

    public static PerformanceMetrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Subtracting one maps method 1 to the byte 1, 3 to schema info, 4 to a new message, 5 to
        // a new builder and 6 to the default. Method 2 and all unlisted values return null.
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = {"", "", "", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new PerformanceMetrics();
            }
            case 4 -> {
                return new PerformanceMetricsBuilder();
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
