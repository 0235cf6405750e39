// Stand-in for the receiver's media status (outside code): only the members this library reads.
package com.google.android.gms.cast;

import java.util.List;

public final class MediaStatus {
    public final int j;
    public final int w;
    public final List<Integer> x;
    private final long supportedCommands;
    private final boolean playingAd;

    public MediaStatus(int currentItemId, int repeatMode, List<Integer> itemIds, long supportedCommands, boolean playingAd) {
        this.j = currentItemId;
        this.w = repeatMode;
        this.x = itemIds;
        this.supportedCommands = supportedCommands;
        this.playingAd = playingAd;
    }

    public boolean r(long command) {
        return (supportedCommands & command) != 0;
    }

    public Integer p(int itemId) {
        int index = x.indexOf(itemId);
        return index < 0 ? null : index;
    }

    public boolean isPlayingAd() {
        return playingAd;
    }
}
