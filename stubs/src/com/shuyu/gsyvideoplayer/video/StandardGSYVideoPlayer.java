/*
 * Stand-in for GSYVideoPlayer (not served here): a plain player view that plays its url through
 * android.media.MediaPlayer and reports to its VideoAllCallBack. It shows no video frames or controls
 * but the full-screen button.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView fullscreenButton;
    private MediaPlayer mediaPlayer;
    private String url;
    private boolean looping;
    private boolean startAfterPrepared = true;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.END | Gravity.BOTTOM));
    }

    /** Takes the options that GSYVideoOptionBuilder.build passes on. */
    public void setUp(String url, boolean looping, boolean startAfterPrepared, VideoAllCallBack callBack) {
        this.url = url;
        this.looping = looping;
        this.startAfterPrepared = startAfterPrepared;
        this.videoAllCallBack = callBack;
    }

    /** The stand-in has no full-screen mode to switch. */
    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Plays the url from the start; a url that can't be played reports onPlayError. */
    public void startPlayLogic() {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url);
            if (startAfterPrepared) mp.start();
        });
        player.setOnCompletionListener(mp -> {
            if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url);
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url));
            player.prepareAsync();
        } catch (Exception e) {
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
