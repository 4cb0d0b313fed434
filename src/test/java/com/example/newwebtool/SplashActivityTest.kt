/*
 * Checks how the splash activity picks the address MainActivity opens. It fetches a config of
 * comma-separated urls from the stub server, opens the first that answers and caches it in Hawk
 * under HAWK_CACHE_URL. A cached address wins only while the config lists it and it answers. If no
 * address answers, the default opens; a failed fetch falls back to the cache, then to the default
 * with a toast. StubServer.override swaps the config within a test.
 */
package com.example.newwebtool

import android.content.Intent
import android.view.View

import com.orhanobut.hawk.Hawk

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun setUp() = resetAppState()

    private fun openedUrl(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash works off the main thread, so the looper is pumped until it starts an
        // activity. The intent is captured here because nextStartedActivity removes it when read.
        assertTrue(waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        return next!!.getStringExtra("url")
    }

    @Test
    fun opensTheFirstReachableAddressOfTheConfigAndCachesIt() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.imgSplash).visibility)
        assertTrue(waitUntil { splash.isFinishing })
        // The first reachable url in the default config is the index page, and the same url is
        // what gets cached.
        assertEquals("https://webapp.example/index.html", shadowOf(app).nextStartedActivity.getStringExtra("url"))
        assertEquals("https://webapp.example/index.html", Hawk.get("HAWK_CACHE_URL", ""))
    }

    @Test
    fun aCachedAddressWinsOnlyWhileListedAndAnswering() {
        Hawk.put("HAWK_CACHE_URL", "https://webapp.example/")
        assertEquals("https://webapp.example/", openedUrl())
        // The cached address is listed first but no longer answers, so the next listed address is
        // opened instead.
        StubServer.override("config.example/msbz.json", """{"url":"https://webapp.example/gone,https://webapp.example/"}""")
        Hawk.put("HAWK_CACHE_URL", "https://webapp.example/gone")
        assertEquals("https://webapp.example/", openedUrl())
    }

    @Test
    fun noAnsweringAddressOpensTheDefault() {
        // Neither listed address answers, and the empty entry after the trailing comma is not
        // opened. The default has no trailing slash.
        StubServer.override("config.example/msbz.json", """{"url":"https://down.example,https://webapp.example/gone,"}""")
        assertEquals("https://webapp.example", openedUrl())
    }

    @Test
    fun aFailedFetchOrConfigWithoutUrlOpensTheCachedAddressElseTheDefaultWithAToast() {
        // An empty body counts as a failed fetch, so the cached address opens without a toast.
        StubServer.override("config.example/msbz.json", "")
        Hawk.put("HAWK_CACHE_URL", "https://webapp.example/cached")
        assertEquals("https://webapp.example/cached", openedUrl())
        assertTrue(toasts().isEmpty())

        // A config with no url fails in the same way; with the cache cleared, the default opens
        // and a toast is shown.
        StubServer.override("config.example/msbz.json", """{"lines":[]}""")
        Hawk.delete("HAWK_CACHE_URL")
        assertEquals("https://webapp.example", openedUrl())
        assertEquals(listOf("请求失败"), toasts())
    }
}
