package app.cast.usage;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.internal.cast.zzju;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeatureUsageReportTask implements Runnable {
    public final FeatureUsageReporter reporter;

    public FeatureUsageReportTask(FeatureUsageReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        FeatureUsageReporter reporter = this.reporter;
        if (reporter.usedFeatures.isEmpty()) {
            return;
        }
        // One day while the feature set differs from the last report, two days otherwise
        long interval = true != reporter.reportedFeatures.equals(reporter.usedFeatures) ? 86400000L : 172800000L;
        long currentTimeMillis = System.currentTimeMillis();
        long lastReport = reporter.lastReportTime;
        if (lastReport == 0 || currentTimeMillis - lastReport >= interval) {
            FeatureUsageReporter.LOGGER.debug("Upload the feature usage report.");
            MessageBuilder clientInfoBuilder = ClientInfo.newBuilder();
            String clientName = FeatureUsageReporter.CLIENT_NAME;
            if (clientInfoBuilder.isBuilt) {
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.isBuilt = false;
            }
            ClientInfo.setClientName((ClientInfo) clientInfoBuilder.instance, clientName);
            String appId = reporter.appId;
            if (clientInfoBuilder.isBuilt) {
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.isBuilt = false;
            }
            ClientInfo.setAppId((ClientInfo) clientInfoBuilder.instance, appId);
            ClientInfo clientInfo = (ClientInfo) clientInfoBuilder.build();
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(reporter.usedFeatures);
            MessageBuilder usageBuilder = FeatureUsageData.newBuilder();
            if (usageBuilder.isBuilt) {
                usageBuilder.copyOnWrite();
                usageBuilder.isBuilt = false;
            }
            FeatureUsageData.addAllFeatures((FeatureUsageData) usageBuilder.instance, arrayList);
            if (usageBuilder.isBuilt) {
                usageBuilder.copyOnWrite();
                usageBuilder.isBuilt = false;
            }
            FeatureUsageData.setClientInfo((FeatureUsageData) usageBuilder.instance, clientInfo);
            FeatureUsageData usageData = (FeatureUsageData) usageBuilder.build();
            MessageBuilder eventBuilder = AnalyticsEvent.newBuilder();
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            AnalyticsEvent.setFeatureUsage((AnalyticsEvent) eventBuilder.instance, usageData);
            AnalyticsEvent event = (AnalyticsEvent) eventBuilder.build();
            reporter.eventSender.send(event, 243);
            SharedPreferences.Editor edit = reporter.preferences.edit();
            if (!reporter.reportedFeatures.equals(reporter.usedFeatures)) {
                reporter.reportedFeatures.clear();
                reporter.reportedFeatures.addAll(reporter.usedFeatures);
                Iterator<zzju> it = reporter.reportedFeatures.iterator();
                while (it.hasNext()) {
                    String featureId = Integer.toString(it.next().zza());
                    String currentKey = reporter.timestampKey(featureId);
                    String reportedKey = FeatureUsageReporter.prefixedKey("feature_usage_timestamp_reported_feature_", featureId);
                    if (!TextUtils.equals(currentKey, reportedKey)) {
                        // Move the stored timestamp over to the reported-feature key
                        long timestamp = reporter.preferences.getLong(currentKey, 0L);
                        edit.remove(currentKey);
                        if (timestamp != 0) {
                            edit.putLong(reportedKey, timestamp);
                        }
                    }
                }
            }
            reporter.lastReportTime = currentTimeMillis;
            edit.putLong("feature_usage_last_report_time", currentTimeMillis).apply();
        }
    }
}
