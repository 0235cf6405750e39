/*
 * Drives FeatureUsageReporter under Robolectric with real SharedPreferences and a recording
 * AnalyticsService, running posted report tasks by idling the main looper. The tests check what
 * one report contains and persists, that nothing is sent without used features, and when a report
 * is repeated.
 */
package app.cast.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import com.google.android.gms.internal.cast.zzju;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureUsageReporterTest {
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("usage", Context.MODE_PRIVATE);
    private final AnalyticsService service = new AnalyticsService();
    private final FeatureUsageReporter reporter = new FeatureUsageReporter(preferences, service, "app-7");

    private void record(zzju feature) {
        reporter.recordFeatureUsage(feature);
        // recordFeatureUsage only posts the task; idling runs it at once so the assertions see its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsRecordedFeaturesOnce() {
        // Not idled, so both tasks run during the next call: the first sees both features and
        // sends one event, and the second sends nothing.
        reporter.recordFeatureUsage(zzju.NEXT_BUTTON);
        record(zzju.FEATURE_USAGE_REPORT);
        assertEquals(List.of(243), service.eventCodes);
        // Features print in EnumSet order, 1 then 3, followed by the client info built from
        // CLIENT_NAME and the reporter's app id.
        assertEquals("AnalyticsEvent{featureUsage=FeatureUsageData{features=[1, 3], clientInfo=ClientInfo{clientName="
                + FeatureUsageReporter.CLIENT_NAME + ", appId=app-7}}}", service.events.get(0).toString());
        assertEquals(reporter.lastReportTime, preferences.getLong("feature_usage_last_report_time", 0));
        for (String id : new String[] {"1", "3"}) {
            // After a report, each feature's timestamp is stored under the reported key and its
            // detected key is gone.
            assertTrue(preferences.getLong("feature_usage_timestamp_reported_feature_" + id, 0) > 0);
            assertFalse(preferences.contains("feature_usage_timestamp_detected_feature_" + id));
        }
    }

    @Test
    public void sendsNothingWithoutUsedFeatures() {
        new FeatureUsageReportTask(reporter).run();
        assertTrue(service.events.isEmpty());
    }

    @Test
    public void waitsADayForAChangedSetAndTwoForTheSameOne() {
        record(zzju.NEXT_BUTTON);
        record(zzju.PREVIOUS_BUTTON);
        assertEquals(1, service.events.size());
        // 36 hours is 129,600,000 ms, past one day but short of two.
        reporter.lastReportTime = System.currentTimeMillis() - 36 * 3600_000L;
        // The used set {1, 2} now differs from the last reported {1}, so a day is enough and a
        // second event goes out.
        record(zzju.PREVIOUS_BUTTON);
        assertEquals(2, service.events.size());
        reporter.lastReportTime = System.currentTimeMillis() - 36 * 3600_000L;
        // The used set {1, 2} equals the last reported set, and 36 hours is less than the two days
        // that case needs, so no third event is sent.
        record(zzju.NEXT_BUTTON);
        assertEquals(2, service.events.size());
        assertFalse(preferences.contains("feature_usage_timestamp_detected_feature_1"));
    }
}
