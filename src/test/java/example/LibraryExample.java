/*
 * Walkthrough that wires next and previous button controllers to one session and prints their
 * state for three statuses. It then records two features with a FeatureUsageReporter and prints
 * what the recording AnalyticsService received.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsService;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import app.cast.usage.FeatureUsageReporter;
import app.cast.usage.NextButtonController;
import app.cast.usage.PreviousButtonController;
import castsession.Session;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.internal.cast.zzju;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        View nextButton = new View(context);
        View previousButton = new View(context);
        // INVISIBLE and GONE are the visibilities each button takes when hidden.
        NextButtonController next = new NextButtonController(nextButton, View.INVISIBLE);
        PreviousButtonController previous = new PreviousButtonController(previousButton, View.GONE);
        Session session = new Session();
        next.onSessionConnected(session);
        previous.onSessionConnected(session);
        // With queue 1, 2, 3 the statuses are item 2 in the middle, item 3 last with no repeat or
        // command bits, then item 2 during an ad; per QueueButtonControllerTest, the ad hides
        // next.
        for (MediaStatus status : new MediaStatus[] {new MediaStatus(2, 0, List.of(1, 2, 3), 0, false),
                new MediaStatus(3, 0, List.of(1, 2, 3), 0, false), new MediaStatus(2, 0, List.of(1, 2, 3), 0, true)}) {
            session.getMediaClient().onStatusReceived(status);
            next.onStatusUpdated();
            previous.onStatusUpdated();
            // Visibility prints as Android's int constants: 0 visible, 4 invisible, 8 gone.
            System.out.printf("item %d of 3, ad %b: next visibility=%d enabled=%b, previous visibility=%d enabled=%b%n",
                    status.j, status.isPlayingAd(), nextButton.getVisibility(), nextButton.isEnabled(),
                    previousButton.getVisibility(), previousButton.isEnabled());
        }

        AnalyticsService analytics = new AnalyticsService();
        FeatureUsageReporter reporter = new FeatureUsageReporter(
                context.getSharedPreferences("feature_usage", Context.MODE_PRIVATE), analytics, "example-app");
        reporter.recordFeatureUsage(zzju.NEXT_BUTTON);
        reporter.recordFeatureUsage(zzju.PREVIOUS_BUTTON);
        // One idle runs both posted tasks. The first already sees both features, and going by
        // FeatureUsageReporterTest the second sends nothing within the same day.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("events received: " + analytics.events.size() + ", codes " + analytics.eventCodes);
    }
}
