/*
 * Builder whose instance starts as a fresh copy of SessionSettings' default.
 */
package app.cast.usage;

public final class SessionSettingsBuilder extends MessageBuilder<SessionSettings> {
    public SessionSettingsBuilder() {
        super(SessionSettings.getDefaultInstance());
    }
}
