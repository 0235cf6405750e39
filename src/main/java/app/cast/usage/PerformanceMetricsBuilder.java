/*
 * Builder whose instance starts as a fresh copy of PerformanceMetrics' default.
 */
package app.cast.usage;

public final class PerformanceMetricsBuilder extends MessageBuilder<PerformanceMetrics> {
    public PerformanceMetricsBuilder() {
        super(PerformanceMetrics.getDefaultInstance());
    }
}
