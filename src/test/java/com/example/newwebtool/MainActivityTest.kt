/*
 * Drives MainActivity through Robolectric: the web view it adds to llContent, back-key handling,
 * the page's file chooser, the older chooser callback, and video capture behind runtime
 * permissions. Every chooser answer sent to the page lands in answers through pageCallback, so a
 * test checks both the intent started and what the page received, in order. Permission dialogs are
 * answered with answerPermissions. Results come back through the shadow's receiveResult, which
 * must be handed the intent that was started.
 */
package com.example.newwebtool

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

import com.just.agentweb.WebChromeClient as AgentWebChromeClient

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * One entry per chooser answer: the list of picked uris, or null when the page is told nothing
     * was picked.
     */
    private val answers = ArrayList<List<Uri>?>()
    private val pageCallback = ValueCallback<Array<Uri>> { answers.add(it?.toList()) }

    @Before
    fun setUp() = resetAppState()

    /**
     * Builds the page-side chooser parameters for one MIME type; with capture set, the page asks
     * for a recording rather than a file pick.
     */
    private fun params(type: String, capture: Boolean = false) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(type)
        override fun isCaptureEnabled() = capture
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType(type)
    }

    /** Shows the chooser for params and returns the intent it started. */
    private fun choose(activity: MainActivity, params: WebChromeClient.FileChooserParams?): Intent {
        val web = webView(activity)
        // onShowFileChooser must return true, meaning the activity has taken the callback and will
        // answer it later.
        assertTrue(shadowOf(web).webChromeClient!!.onShowFileChooser(web, pageCallback, params))
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * The started intent wraps the real pick intent in EXTRA_INTENT, as a chooser intent does, and
     * target unwraps it.
     */
    private fun Intent.target() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    @Test
    fun showsTheWebAppInLlContentAndLoadsNothingWithoutUrl() {
        val web = webView(launchMain().get())
        // The url extra is loaded exactly as given.
        assertEquals("https://webapp.example/", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertTrue(web.settings.useWideViewPort)
        assertTrue(web.settings.loadWithOverviewMode)
        assertEquals(Color.TRANSPARENT, shadowOf(web).backgroundColor)

        // A null url extra still creates the web view but loads nothing into it.
        assertNull(shadowOf(webView(launchMain(null).get())).lastLoadedUrl)
    }

    @Test
    fun backWalksTheHistoryThenTakesTwoPressesToLeave() {
        val activity = launchMain().get()
        val web = shadowOf(webView(activity))
        web.setCanGoBack(true)
        // The back key and onBackPressed both step back in the web view while it has history. Two
        // presses therefore mean two goBack calls and no toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        activity.onBackPressed()
        assertEquals(2, web.goBackInvocations)
        assertTrue(toasts().isEmpty())

        web.setCanGoBack(false)
        // With no history, the first press only shows the toast and leaves the activity open; a
        // second press after it finishes the activity.
        activity.onBackPressed()
        assertEquals(listOf("2秒内再按一次退出"), toasts())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileChooserPicksByTypeAndAnswersThePageOnce() {
        val activity = launchMain().get()
        val image = choose(activity, params("image/*"))
        // Image types get their own chooser title, and other types, such as the PDF below, get the
        // generic title.
        assertEquals("选择图片", image.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals("image/*", image.target().type)
        shadowOf(activity).receiveResult(image, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/1")))
        // A single pick arrives in the intent's data and reaches the page as a one-element list.
        assertEquals(listOf(listOf(Uri.parse("content://picked/1"))), answers)

        assertEquals("video/*", choose(activity, params("video/*")).target().type)
        val other = choose(activity, params("application/pdf"))
        assertEquals("File Browser", other.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals("application/pdf", other.target().type)
        // A null params object still starts a chooser, for any type.
        val none = choose(activity, null)
        assertEquals("*/*", none.target().type)
        // Cancelling hands the page null, so its callback is still answered once.
        shadowOf(activity).receiveResult(none, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(Uri.parse("content://picked/1")), null), answers)

        // A multi-select answers in clip data alone.
        val many = choose(activity, params("image/*"))
        val clip = ClipData.newRawUri("", Uri.parse("content://picked/3")).apply { addItem(ClipData.Item(Uri.parse("content://picked/4"))) }
        // Data is left unset, so the uris can come only from the clip items, in their order.
        shadowOf(activity).receiveResult(many, Activity.RESULT_OK, Intent().apply { clipData = clip })
        assertEquals(listOf(Uri.parse("content://picked/3"), Uri.parse("content://picked/4")), answers.last())
    }

    @Test
    fun legacyFileChooserAnswersItsOwnCallback() {
        val activity = launchMain().get()
        val picked = ArrayList<Uri?>()
        // The chrome client is the AgentWeb one, which also offers the older openFileChooser entry
        // point with a single-uri callback.
        val chrome = shadowOf(webView(activity)).webChromeClient as AgentWebChromeClient
        chrome.openFileChooser({ picked.add(it) }, "text/plain", null)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        // This path starts a plain GET_CONTENT for the type, with no chooser wrapper. It answers
        // its own callback, and pageCallback is left untouched.
        assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
        assertEquals("text/plain", intent.type)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picked/2")))
        assertEquals(listOf(Uri.parse("content://picked/2")), picked)
    }

    @Test
    fun videoCaptureNeedsThePermissionsAndRecordsIntoTheFileProvider() {
        val camera = ComponentName("com.example.camera", "com.example.camera.Record")
        // Registering an activity for VIDEO_CAPTURE gives a capture intent something to resolve to
        // in the sandbox.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = launchMain().get()
        val web = webView(activity)
        val chrome = shadowOf(web).webChromeClient!!
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val denied = IntArray(3) { PackageManager.PERMISSION_DENIED }
        // Answers the notification permission request MainActivity makes on launch, so the next
        // request seen is the one the page triggers.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED)

        val pageAnswers = ArrayList<String>()
        val cameraRequest = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://webapp.example/")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { pageAnswers.add("grant") }
            override fun deny() { pageAnswers.add("deny") }
        }
        // A page asking for the camera makes the activity request the camera, microphone and
        // storage permissions under code 99. Denying all three denies the page, with no toast.
        chrome.onPermissionRequest(cameraRequest)
        assertEquals(99, shadowOf(activity).lastRequestedPermission.requestCode)
        assertArrayEquals(permissions, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        answerPermissions(activity, *denied)
        assertTrue(toasts().isEmpty())
        assertEquals(listOf("deny"), pageAnswers)

        // Capture from the file chooser requests permissions under code 12. Refusing them shows a
        // toast and answers the page with null.
        chrome.onShowFileChooser(web, pageCallback, params("video/*", capture = true))
        assertEquals(12, shadowOf(activity).lastRequestedPermission.requestCode)
        answerPermissions(activity, *denied)
        assertEquals(listOf("Permission denied"), toasts())
        assertEquals(listOf(null), answers)

        chrome.onShowFileChooser(web, pageCallback, params("video/*", capture = true))
        // Granting in the shadow as well as in the dispatched results lets later permission checks
        // pass, which is why the final page request is granted.
        shadowOf(app).grantPermissions(*permissions)
        answerPermissions(activity, *IntArray(3) { PackageManager.PERMISSION_GRANTED })
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.action)
        // The recording target is a content uri from the app's FileProvider.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.example.newwebtool.FileProvider", output.authority)
        // The camera returns no data, and the page receives the output uri the activity created
        // instead.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(null, listOf(output)), answers)
        chrome.onPermissionRequest(cameraRequest)
        assertEquals(listOf("deny", "grant"), pageAnswers)
    }
}
