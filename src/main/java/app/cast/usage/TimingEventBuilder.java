package app.cast.usage;

public final class TimingEventBuilder extends MessageBuilder<TimingEvent> {
    public TimingEventBuilder(int unused) {
        super(TimingEvent.getDefaultInstance());
    }
}
