/*
 * Declares one method that takes an analytics event with its integer code.
 */
package app.cast.usage;

public interface AnalyticsEventSender {
    void send(AnalyticsEvent event, int eventCode);
}
