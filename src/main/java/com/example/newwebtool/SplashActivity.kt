/*
 * Plays an optional intro video while it looks up which web address to open, and opens
 * MainActivity only when the video is done and an address is known. onCreate shows an optional
 * splash image, starts the player, then fetches a JSON list of addresses off the main thread.
 * checkUrl tries the cached address first, and checkAllUrl probes the list in order. Each path
 * ends in goToMainActivity, which records the address; the video callbacks call it again, so
 * whichever finishes last starts MainActivity.
 */
package com.example.newwebtool

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.alibaba.fastjson2.JSONObject
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.newwebtool.utils.APIUtil
import com.example.newwebtool.utils.URLReachabilityChecker
import com.orhanobut.hawk.Hawk
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class SplashActivity : GSYBaseActivityDetail<GSYADVideoPlayer2>() {
    /**
     * Only checkAllUrl's result reads and sets this flag, so a second probe result is dropped; the
     * cache and failure paths call goToMainActivity without it.
     */
    var hasGoToMainActivity = false

    /**
     * Half of the navigation gate in goToMainActivity.
     */
    private var isVideoFinish = false

    /**
     * Last address given to goToMainActivity, so the video callbacks can pass it again.
     */
    private var goUrl = ""
    lateinit var detailPlayer: GSYADVideoPlayer2
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        val imageView = ImageView(this)

        detailPlayer.setIfCurrentIsFullscreen(true)
        ViewCompat.setTransitionName(detailPlayer, "coverIv")

        // getIdentifier returns 0 when no raw splash_guide resource is packaged; in that case the
        // video counts as finished at once, so navigation waits only for the address.
        val videoResId = this.resources
            .getIdentifier("splash_guide", "raw", this.packageName)

        if (videoResId > 0) {
            detailPlayer.visibility = View.VISIBLE
        } else {
            isVideoFinish = true
        }

        Log.i("RUM","videoResId===$videoResId")

        val uri: Uri = Uri.parse(
            "android.resource://" +
                    this.packageName + "/" + videoResId
        )

        // Looping is off; onAutoComplete restarts playback itself, so each completion first passes
        // through goToMainActivity.
        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView)
            .setUrl(uri.toString())
            .setCacheWithPlay(false)
            .setVideoTitle("")
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setStartAfterPrepared(true)
            .setHideKey(true)
            .setLooping(false)
            .setFullHideActionBar(false)
            .setIsTouchWigetFull(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
    }

    override fun initVideoBuilderMode() {
        initVideo()

        // Registers this activity for the player's callbacks, which is how onAutoComplete and
        // onPlayError reach the navigation gate.
        getGSYVideoOptionBuilder()
            .setVideoAllCallBack(this)
            .build(gsyVideoPlayer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        checkSplash()
        initVideoPlay()
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)

        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                APIUtil.getRequest(
                    this@SplashActivity,
                    "https://config.example/msbz.json",
                    object : APIUtil.RequestCallback {
                        override fun onSuccess(response: String) {
                            try {
                                Log.d("RUM", "URL_HOST SUCCESS:" + response)
                                // A response with no url field makes the !! throw, and the catch
                                // turns that into the onFailure fallback.
                                val url = JSONObject.parseObject(response).getString("url")!!
                                // Trailing empty parts are removed: "a,b," splits to [a, b, ""]
                                // and becomes [a, b].
                                val split = url.split(",".toRegex())
                                    .dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                checkUrl(split)
                            } catch (e: Exception) {
                                onFailure()
                                Log.d("RUM", "URL_HOST error:" + e.message)
                            }
                        }

                        override fun onFailure() {
                            // Fallback order: the address saved by the last successful launch,
                            // else the built-in default with a failure toast.
                            val cacheUrl = Hawk.get("HAWK_CACHE_URL", "")
                            if (!TextUtils.isEmpty(cacheUrl)) {
                                Log.d("RUM", "read from cache URL_HOST$cacheUrl")
                                goToMainActivity(cacheUrl)
                            } else {
                                Log.d("RUM", "read from default $cacheUrl")
                                goToMainActivity("https://webapp.example")
                                ToastUtils.showShort("请求失败")
                            }
                        }
                    })
                return ""
            }

            override fun onSuccess(result: String?) {

            }
        })

    }

    private fun isStrInStrings(str: String, arrays: Array<String>): Boolean {
        var isIn = false
        for (vals in arrays) {
            if (vals == str) {
                isIn = true
                break
            }
        }
        return isIn
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return false
    }

    override fun clickForFullScreen() {

    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        // A playback error counts as finished too, so a broken video cannot block the launch.
        isVideoFinish = true
        goToMainActivity(goUrl)
    }

    override fun getGSYVideoPlayer(): GSYADVideoPlayer2 {
        return detailPlayer
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        // If no address has arrived yet, goUrl is still empty and this call does nothing; the
        // later address call then proceeds.
        isVideoFinish = true
        goToMainActivity(goUrl)
        // Replays only while the splash waits for its address, not after it has left.
        if (!isFinishing) detailPlayer.startPlayLogic()
    }

    /**
     * A cached address that is still listed is probed first, off the main thread; if it is absent
     * or unreachable, the whole list is probed.
     */
    fun checkUrl(urlList: Array<String>): String {
        val cacheUrl = Hawk.get("HAWK_CACHE_URL", "")
        if (isStrInStrings(cacheUrl, urlList, )) {
            ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Boolean>() {
                override fun doInBackground(): Boolean {
                    return URLReachabilityChecker.checkUrlReachableSync(cacheUrl)
                }

                override fun onSuccess(result: Boolean?) {
                    if (result == true) {
                        Log.d("test", "cacheUrl:$cacheUrl")
                        goToMainActivity(cacheUrl)
                    } else {
                        checkAllUrl(urlList)
                    }
                }
            })
        } else {
            checkAllUrl(urlList)
        }
        return ""
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        super.onComplete(url, *objects)
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
    }

    /**
     * Consumes every touch without dispatching it, so nothing on the splash screen reacts to
     * input.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Probes run one by one in list order and stop at the first reachable address: for [a, b, c]
     * with a down and b up, b wins and c is never checked. If none answers, the default address is
     * used.
     */
    internal fun checkAllUrl(urlList: Array<String>) {
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<String?>() {
            override fun doInBackground(): String {
                for (url in urlList) {
                    Log.d("test", "checkAllUrl url:" + url)
                    if (URLReachabilityChecker.checkUrlReachableSync(url)) {
                        return url
                    }
                }
                return "https://webapp.example"
            }

            override fun onSuccess(result: String?) {
                if (!hasGoToMainActivity) {
                    hasGoToMainActivity = true
                    if (result != null) {
                        goToMainActivity(result)
                    }
                }
            }
        })
    }

    /**
     * Proceeds only when the video is finished and the address is non-empty; otherwise it just
     * records goUrl. On success it releases the player, caches the address as the next launch's
     * fallback, passes it to MainActivity as the url extra and closes.
     */
    internal fun goToMainActivity(url: String) {
        goUrl = url
        if (isVideoFinish && !TextUtils.isEmpty(url)) {
            detailPlayer.release()
            Hawk.put("HAWK_CACHE_URL", url)
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The show type is a global player setting applied before the player is built; playback starts
     * as soon as the builder is attached.
     */
    private fun initVideoPlay() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
            detailPlayer = findViewById<GSYADVideoPlayer2>(R.id.player)

        detailPlayer.getFullscreenButton().visibility = View.GONE

        initVideoBuilderMode()
        detailPlayer.startPlayLogic()

    }

    /**
     * Shows the splash drawable only when the app includes one; otherwise getIdentifier yields 0
     * and the image is left unchanged.
     */
    private fun checkSplash() {
        var isSplashInstalled = false
        var id = 0
        try {
            id = resources.getIdentifier(
                "splash",
                "drawable",
                packageName
            )
            isSplashInstalled = id != 0
        } catch (ignored: Exception) {
        }
        if (isSplashInstalled) {
            val imgSplash = findViewById<ImageView>(R.id.imgSplash)
            imgSplash.visibility = View.VISIBLE
            imgSplash.setImageResource(id)
        }
    }
}
