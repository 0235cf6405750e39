/*
 * Keeps the latest MediaStatus received. hasSession and isPlayingAd give false until a status
 * arrives, and passing null clears it again.
 */
package castmedia;

import com.google.android.gms.cast.MediaStatus;

public final class MediaClient {
    private MediaStatus mediaStatus;

    public void onStatusReceived(MediaStatus status) {
        mediaStatus = status;
    }

    public boolean hasSession() {
        return mediaStatus != null;
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public boolean isPlayingAd() {
        return mediaStatus != null && mediaStatus.isPlayingAd();
    }
}
