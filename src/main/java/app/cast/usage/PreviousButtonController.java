/*
 * Keeps a previous-item button's visibility and enabled state in step with the media session.
 * Status updates and session connects run updateState. A sent request disables the button until
 * the next recompute, and session end disables it and clears the media client. The constructor's
 * hiddenVisibility is what the button gets whenever it cannot be used.
 */
package app.cast.usage;

import android.view.View;

import castmedia.MediaClient;
import castsession.Session;
import castui.MediaViewController;

import com.google.android.gms.cast.MediaStatus;

import java.util.Objects;

public final class PreviousButtonController extends MediaViewController {
    public final View view;
    public final int hiddenVisibility;

    public PreviousButtonController(View button, int hiddenVisibility) {
        this.view = button;
        this.hiddenVisibility = hiddenVisibility;
        button.setEnabled(false);
    }

    @Override
    public final void onStatusUpdated() {
        updateState();
    }

    @Override
    public final void onRequestSent() {
        view.setEnabled(false);
    }

    @Override
    public final void onSessionConnected(Session session) {
        super.onSessionConnected(session);
        updateState();
    }

    @Override
    public final void onSessionEnded() {
        view.setEnabled(false);
        // Once mediaClient is null, updateState always takes the hidden branch until a session
        // connects again.
        mediaClient = null;
    }

    public final void updateState() {
        MediaClient remoteMediaClient = mediaClient;
        if (remoteMediaClient == null || !remoteMediaClient.hasSession()) {
            view.setVisibility(hiddenVisibility);
            view.setEnabled(false);
            return;
        }
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        Objects.requireNonNull(mediaStatus, "null reference");
        boolean commandSupported = mediaStatus.r(128L);
        boolean canSkip = false;
        if (commandSupported) {
            canSkip = true;
        } else if (mediaStatus.w != 0) {
            canSkip = true;
        } else {
            // Only possible when an earlier item precedes the current one
            Integer currentItemIndex = mediaStatus.p(mediaStatus.j);
            if (currentItemIndex != null) {
                int index = currentItemIndex.intValue();
                // Only the index is tested here, not the item count. Index 0 fails, 1 and above
                // pass, and a null index leaves canSkip false.
                if (index > 0) {
                    canSkip = true;
                }
            }
        }
        // Even when skipping qualifies, an ad in progress hides and disables the button.
        if (!canSkip || remoteMediaClient.isPlayingAd()) {
            view.setVisibility(hiddenVisibility);
            view.setEnabled(false);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setEnabled(true);
        }
    }
}
