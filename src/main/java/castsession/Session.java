/*
 * Owns one MediaClient for its whole lifetime, shared by every controller connected.
 */
package castsession;

import castmedia.MediaClient;

public final class Session {
    private final MediaClient mediaClient = new MediaClient();

    public MediaClient getMediaClient() {
        return mediaClient;
    }
}
