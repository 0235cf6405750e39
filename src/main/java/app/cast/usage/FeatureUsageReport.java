/*
 * A lite message with session id and version strings plus a presence bit field. One default
 * instance, built and registered when the class loads, backs both newBuilder and the number-keyed
 * dynamicMethod.
 */
package app.cast.usage;

import java.util.Objects;

public final class FeatureUsageReport extends LiteMessage<FeatureUsageReport, FeatureUsageReportBuilder> implements LiteMessageOrBuilder {
    private static final FeatureUsageReport DEFAULT_INSTANCE;
    private int bitField0_;
    private String sessionId_ = "";
    private String version_ = "";

    public static FeatureUsageReportBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        FeatureUsageReport featureUsageReport = new FeatureUsageReport();
        DEFAULT_INSTANCE = featureUsageReport;
        LiteMessage.registerDefaultInstance(FeatureUsageReport.class, featureUsageReport);
    }

    public static FeatureUsageReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Throws on null before anything changes. Otherwise it sets bit 0 of bitField0_, so 0 becomes
     * 1, and then stores the value.
     */
    public static void setSessionId(FeatureUsageReport instance, String value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 1;
        instance.sessionId_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The switch is offset by one. Method 1 returns the byte 1, 3 schema info, 4 a fresh
        // message, 5 a fresh builder and 6 the default instance, while 2 or any other value gives
        // null.
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = {"", "", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new FeatureUsageReport();
            }
            case 4 -> {
                return new FeatureUsageReportBuilder();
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
