package app.cast.usage;

public final class PerformanceMetricsBuilder extends MessageBuilder<PerformanceMetrics> {
    public PerformanceMetricsBuilder(int unused) {
        super(PerformanceMetrics.getDefaultInstance());
    }
}
