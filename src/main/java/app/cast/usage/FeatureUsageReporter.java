/*
 * Tracks which library features an app has used and persists, per feature, the time it was first
 * detected. Each use then posts a FeatureUsageReportTask on the main thread, which decides whether
 * to send a report through the AnalyticsEventSender. usedFeatures, reportedFeatures and
 * lastReportTime are public state shared with that task. lastReportTime is restored from
 * SharedPreferences and is 0 when nothing was saved.
 */
package app.cast.usage;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.cast.zzju;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.EnumSet;
import java.util.Set;

public final class FeatureUsageReporter {
    public static final Logger LOGGER = LoggerFactory.getLogger(FeatureUsageReporter.class);
    public static final String CLIENT_NAME = "app.cast.usage";
    public final SharedPreferences preferences;
    public final AnalyticsEventSender eventSender;
    public final String appId;
    public final Set<zzju> usedFeatures = EnumSet.noneOf(zzju.class);
    public final Set<zzju> reportedFeatures = EnumSet.noneOf(zzju.class);
    public long lastReportTime;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FeatureUsageReporter(SharedPreferences preferences, AnalyticsEventSender eventSender, String appId) {
        this.preferences = preferences;
        this.eventSender = eventSender;
        this.appId = appId;
        this.lastReportTime = preferences.getLong("feature_usage_last_report_time", 0L);
    }

    public void recordFeatureUsage(zzju feature) {
        usedFeatures.add(feature);
        String key = timestampKey(Integer.toString(feature.zza()));
        // Writes only when no timestamp exists yet. timestampKey picks the reported key once one
        // is stored, else the detected key, so a feature keeps its first time and an already
        // reported feature never gets a new detected entry.
        if (!preferences.contains(key)) {
            preferences.edit().putLong(key, System.currentTimeMillis()).apply();
        }
        // Posts a task on every call, duplicates included, so reporting runs only after this
        // method returns.
        handler.post(new FeatureUsageReportTask(this));
    }

    public String timestampKey(String featureId) {
        String reportedKey = prefixedKey("feature_usage_timestamp_reported_feature_", featureId);
        return preferences.contains(reportedKey) ? reportedKey : prefixedKey("feature_usage_timestamp_detected_feature_", featureId);
    }

    public static String prefixedKey(String prefix, String featureId) {
        return prefix + featureId;
    }
}
