/*
 * Stand-in for GSYVideoPlayer (not served here): the process-wide display type. The stand-in player
 * draws no frames, so there is nothing for the type to change.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** Stretches the video to fill its view. */
    public static final int SCREEN_MATCH_FULL = -4;

    public static void setShowType(int type) {
    }
}
