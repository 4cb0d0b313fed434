/*
 * Stand-in for GSYVideoPlayer (not served here): the process-wide display type. The stand-in player
 * draws no frames, so it only keeps the value.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
