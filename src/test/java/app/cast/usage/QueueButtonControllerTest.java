/*
 * Feeds MediaStatus updates through a Session's MediaClient into NextButtonController and
 * PreviousButtonController. It checks that each controller shows and enables its button, or hides
 * it with the visibility given to its constructor. The inputs are the current item's place in the
 * queue, the repeat mode, supported command bits, ad playback, and request and session events.
 */
package app.cast.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import castsession.Session;
import com.google.android.gms.cast.MediaStatus;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueueButtonControllerTest {
    private final View button = new View(RuntimeEnvironment.getApplication());
    private final Session session = new Session();
    private final NextButtonController next = new NextButtonController(button, View.INVISIBLE);

    private void report(int currentItemId, int repeatMode, long commands, boolean ad) {
        // The queue is always 10, 20, 30, so item 30 is last; the controller sees a status only
        // when onStatusUpdated is called.
        session.getMediaClient().onStatusReceived(new MediaStatus(currentItemId, repeatMode, List.of(10, 20, 30), commands, ad));
        next.onStatusUpdated();
    }

    private void assertShown(boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.INVISIBLE, button.getVisibility());
        // Shown means VISIBLE and enabled; hidden means the constructor's INVISIBLE and disabled.
        assertEquals(shown, button.isEnabled());
    }

    @Test
    public void nextShownOnlyWhileALaterItemFollows() {
        next.onSessionConnected(session);
        report(20, 0, 0, false);
        assertShown(true);
        report(30, 0, 0, false);
        assertShown(false);
    }

    @Test
    public void nextOnLastItemWithRepeatOrSupportedCommand() {
        next.onSessionConnected(session);
        // On the last item, repeat mode 1 or command bit 64 keeps next shown, but bit 128 alone
        // does not.
        report(30, 1, 0, false);
        assertShown(true);
        report(30, 0, 64, false);
        assertShown(true);
        report(30, 0, 128, false);
        assertShown(false);
    }

    @Test
    public void nextHiddenForAdOrNoStatusAndDisabledOnRequestAndEnd() {
        next.onSessionConnected(session);
        // A new View starts visible and enabled, so this expects connecting alone, before any
        // status, to hide the button.
        assertShown(false);
        report(10, 0, 0, true);
        assertShown(false);
        report(10, 0, 0, false);
        next.onRequestSent();
        // onRequestSent disables the button at once, with no new status update.
        assertFalse(button.isEnabled());
        report(10, 0, 0, false);
        next.onSessionEnded();
        assertFalse(button.isEnabled());
    }

    @Test
    public void previousShownOnlyAfterTheFirstItem() {
        PreviousButtonController previous = new PreviousButtonController(button, View.GONE);
        previous.onSessionConnected(session);
        session.getMediaClient().onStatusReceived(new MediaStatus(10, 0, List.of(10, 20), 64, false));
        previous.onStatusUpdated();
        // On the first item, previous stays GONE even with bit 64 set.
        assertEquals(View.GONE, button.getVisibility());
        session.getMediaClient().onStatusReceived(new MediaStatus(20, 0, List.of(10, 20), 0, false));
        previous.onStatusUpdated();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertTrue(button.isEnabled());
    }
}
