/*
 * Builder whose instance starts as a fresh copy of TimingEvent' default.
 */
package app.cast.usage;

public final class TimingEventBuilder extends MessageBuilder<TimingEvent> {
    public TimingEventBuilder() {
        super(TimingEvent.getDefaultInstance());
    }
}
