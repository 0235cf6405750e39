/*
 * Builder whose instance starts as a fresh copy of FeatureUsageReport's default.
 */
package app.cast.usage;

public final class FeatureUsageReportBuilder extends MessageBuilder<FeatureUsageReport> {
    public FeatureUsageReportBuilder() {
        super(FeatureUsageReport.getDefaultInstance());
    }
}
