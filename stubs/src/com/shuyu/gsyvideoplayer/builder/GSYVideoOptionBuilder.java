/*
 * Stand-in for GSYVideoPlayer (not served here): collects a player's options and applies them in
 * build(player). The stand-in player has no controls, gestures or cache, so the options about
 * those are taken and not used.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The library's build also passes the title, thumbnail view and full-screen and seek settings to
 * the player; here only the url, looping, start-after-prepared flag and callback reach setUp, and
 * every other setter just returns the builder.
 */
public class GSYVideoOptionBuilder {
    private String url;
    private boolean looping;
    private boolean startAfterPrepared = true;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, looping, startAfterPrepared, videoAllCallBack);
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) { return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) { return this; }
    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean isTouchWigetFull) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean lockLand) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) { return this; }
    public GSYVideoOptionBuilder setHideKey(boolean hideKey) { return this; }
    public GSYVideoOptionBuilder setFullHideActionBar(boolean fullHideActionBar) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) { return this; }
    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) { return this; }
}
