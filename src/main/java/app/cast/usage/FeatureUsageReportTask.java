/*
 * Uploads a feature-usage report when the reporter has recorded used features and enough time has
 * passed since the last upload. run builds a ClientInfo from the client name and the reporter's
 * app id, then wraps it with the used features in FeatureUsageData. It wraps that in an
 * AnalyticsEvent and hands it to the reporter's eventSender. Afterwards it brings the reporter's
 * state in line: reportedFeatures mirrors usedFeatures, each feature's timestamp moves to its
 * reported-feature key, and the upload time is kept both in lastReportTime and in preferences. The
 * task reads and writes the reporter's fields directly, so all of that state is shared with
 * FeatureUsageReporter.
 */
package app.cast.usage;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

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
        // With no used features nothing is sent, and lastReportTime stays as it was.
        if (reporter.usedFeatures.isEmpty()) {
            return;
        }
        // One day while the feature set differs from the last report, two days otherwise
        long interval = !reporter.reportedFeatures.equals(reporter.usedFeatures) ? DateUtils.DAY_IN_MILLIS : 2 * DateUtils.DAY_IN_MILLIS;
        long currentTimeMillis = System.currentTimeMillis();
        long lastReport = reporter.lastReportTime;
        // A lastReport of 0 uploads at once. Otherwise, 36 hours after the last upload, differing
        // sets pass the one-day interval, but equal sets wait for two days.
        if (lastReport == 0 || currentTimeMillis - lastReport >= interval) {
            FeatureUsageReporter.LOGGER.debug("Upload the feature usage report.");
            MessageBuilder<ClientInfo> clientInfoBuilder = ClientInfo.newBuilder();
            if (clientInfoBuilder.isBuilt) {
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.isBuilt = false;
            }
            ClientInfo.setClientName(clientInfoBuilder.instance, FeatureUsageReporter.CLIENT_NAME);
            if (clientInfoBuilder.isBuilt) {
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.isBuilt = false;
            }
            ClientInfo.setAppId(clientInfoBuilder.instance, reporter.appId);
            ClientInfo clientInfo = clientInfoBuilder.build();
            ArrayList<zzju> features = new ArrayList<>();
            features.addAll(reporter.usedFeatures);
            MessageBuilder<FeatureUsageData> usageBuilder = FeatureUsageData.newBuilder();
            if (usageBuilder.isBuilt) {
                usageBuilder.copyOnWrite();
                usageBuilder.isBuilt = false;
            }
            FeatureUsageData.addAllFeatures(usageBuilder.instance, features);
            if (usageBuilder.isBuilt) {
                usageBuilder.copyOnWrite();
                usageBuilder.isBuilt = false;
            }
            FeatureUsageData.setClientInfo(usageBuilder.instance, clientInfo);
            FeatureUsageData usageData = usageBuilder.build();
            MessageBuilder<AnalyticsEvent> eventBuilder = AnalyticsEvent.newBuilder();
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            AnalyticsEvent.setFeatureUsage(eventBuilder.instance, usageData);
            AnalyticsEvent event = eventBuilder.build();
            reporter.eventSender.send(event, 243);
            // Removals and puts collect in this one editor and are applied together by the final
            // apply.
            SharedPreferences.Editor edit = reporter.preferences.edit();
            // After this copy the two sets are equal, so later runs use the two-day interval until
            // usedFeatures changes.
            if (!reporter.reportedFeatures.equals(reporter.usedFeatures)) {
                reporter.reportedFeatures.clear();
                reporter.reportedFeatures.addAll(reporter.usedFeatures);
                Iterator<zzju> it = reporter.reportedFeatures.iterator();
                while (it.hasNext()) {
                    String featureId = Integer.toString(it.next().zza());
                    String currentKey = reporter.timestampKey(featureId);
                    String reportedKey = FeatureUsageReporter.prefixedKey("feature_usage_timestamp_reported_feature_", featureId);
                    // The value is read from preferences rather than from the pending editor. It
                    // is written back only when nonzero, because 0 is what getLong returns for a
                    // missing key.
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
