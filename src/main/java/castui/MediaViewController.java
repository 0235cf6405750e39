/*
 * Base for session-bound views: mediaClient is the session's client between connect and end and
 * null otherwise, and both hooks do nothing unless overridden.
 */
package castui;

import castmedia.MediaClient;
import castsession.Session;

public abstract class MediaViewController {
    protected MediaClient mediaClient;

    public void onSessionConnected(Session session) {
        mediaClient = session.getMediaClient();
    }

    public void onSessionEnded() {
        mediaClient = null;
    }

    public void onStatusUpdated() {}

    public void onRequestSent() {}
}
