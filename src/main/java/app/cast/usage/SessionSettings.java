/*
 * A lite message wrapping one nested SettingsMessage plus a presence bit field. The default
 * instance is built and registered at class load, and dynamicMethod hands out that default, new
 * instances, builders and schema info by number.
 */
package app.cast.usage;

public final class SessionSettings extends LiteMessage<SessionSettings, SessionSettingsBuilder> implements LiteMessageOrBuilder {
    private static final SessionSettings DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Left at Java's default of null until set, so the default instance carries no nested
     * settings.
     */
    private SettingsMessage settings_;

    static {
        SessionSettings sessionSettings = new SessionSettings();
        DEFAULT_INSTANCE = sessionSettings;
        LiteMessage.registerDefaultInstance(SessionSettings.class, sessionSettings);
    }

    public static SessionSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Method 1 yields the byte 1, 3 schema info, 4 a new message, 5 a new builder and 6 the
        // default instance. 2 and anything else yield null.
        switch (method - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] objects = {"", ""};
                return new SchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3 -> {
                return new SessionSettings();
            }
            case 4 -> {
                return new SessionSettingsBuilder();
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
