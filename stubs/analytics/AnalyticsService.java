// Stand-in for the analytics service, which can't be had here: keeps and prints each event it receives.
package analytics;

import app.cast.usage.AnalyticsEvent;
import app.cast.usage.AnalyticsEventSender;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsService implements AnalyticsEventSender {
    public final List<AnalyticsEvent> events = new ArrayList<>();
    public final List<Integer> eventCodes = new ArrayList<>();

    @Override
    public void send(AnalyticsEvent event, int eventCode) {
        events.add(event);
        eventCodes.add(eventCode);
        System.out.println("analytics event " + eventCode + ": " + event);
    }
}
