package com.example.newwebtool

import android.content.Context
import android.util.AttributeSet

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The splash screen's video player, declared in activity_splash.
 */
class GSYADVideoPlayer2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs)
