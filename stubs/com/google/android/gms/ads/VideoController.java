/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The video of a native ad; there is none.
 */
package com.google.android.gms.ads;

public class VideoController {

    public static final int PLAYBACK_STATE_PLAYING = 1;

    /** The playback state: PLAYBACK_STATE_PLAYING while playing; with no video it stays 0. */
    public int getPlaybackState() {
        return 0;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void pause() {
    }
}
