/*
 * Covers the VPN line features. MainActivity fetches the line list into MyApplication.mVpnLineInfo
 * and shows a draggable switch button. LineVpnChooseActivity lists the lines, marks the index
 * remembered in lineChoose and posts the pick on EventBus. The expected lines come from the same
 * stub file the server serves, read with Gson, so the tests follow that file's contents. Each test
 * resets static state and registers a fresh EventRecorder, so recorder.events holds only what that
 * test posted.
 */
package com.example.newwebtool

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.newwebtool.model.EventBase
import com.example.newwebtool.model.EventVpnPack
import com.example.newwebtool.model.VpnNodeInfo
import com.example.newwebtool.view.DragFloatView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class VpnLinesTest {
    private val recorder = EventRecorder()
    /**
     * The relative path resolves against the working directory, so the tests must run from the
     * directory that holds stubs.
     */
    private val served: List<VpnNodeInfo> = Gson().fromJson(
        File("stubs/www/lines.example/trojin.json").readText(), object : TypeToken<List<VpnNodeInfo>>() {}.type
    )

    @Before
    fun setUp() {
        resetAppState()
        EventBus.getDefault().register(recorder)
    }

    private fun names() = MyApplication.mVpnLineInfo.map { it.name }

    @Test
    fun everyResumeFetchesTheLineListAndABadAnswerKeepsTheOldOne() {
        val controller = launchMain()
        // Names must match the served file in order, and each address is carried over from its
        // served entry.
        assertTrue(waitUntil { names() == served.map { it.name } })
        assertEquals(served[0].address, MyApplication.mVpnLineInfo[0].address)

        // An object where a list is expected cannot parse as lines, so after the next resume the
        // previous list must still be in place.
        StubServer.override("lines.example/trojin.json", """{"name":"not a list"}""")
        controller.pause().resume()
        // A fixed wait of about 1.5 seconds, since the list is expected not to change.
        waitUntil(1500) { false }
        assertEquals(served.map { it.name }, names())
    }

    @Test
    fun switchButtonDragsAndATapOpensTheChooser() {
        val activity = launchMain().get()
        // Launching also asks for the notification permission under code 99, through the system
        // permission activity.
        assertEquals(99, shadowOf(activity).lastRequestedPermission.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)

        val button = activity.findViewById<DragFloatView>(R.id.tvTransferNet)
        assertEquals(View.VISIBLE, button.visibility)
        val startY = button.y
        // x stays at 5 in every event, so only y can move the button.
        fun touch(action: Int, y: Float) = button.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5f, y, 0)
        )
        touch(MotionEvent.ACTION_DOWN, 5f)
        // A 100 px move passes the touch slop in one step, so the whole 100 px is applied and the
        // up is not a click.
        touch(MotionEvent.ACTION_MOVE, 105f)
        touch(MotionEvent.ACTION_UP, 105f)
        assertEquals(startY + 100f, button.y, 0.01f)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A down and up at the same point stay within the slop, so the up clicks and opens the
        // chooser.
        touch(MotionEvent.ACTION_DOWN, 5f)
        touch(MotionEvent.ACTION_UP, 5f)
        assertEquals(LineVpnChooseActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun openChooser(): LineVpnChooseActivity {
        // The chooser reads its lines from the shared static list, so the list must be filled
        // before the activity is built.
        MyApplication.mVpnLineInfo.addAll(served)
        return Robolectric.buildActivity(LineVpnChooseActivity::class.java).setup().get()
    }

    private fun rows(activity: LineVpnChooseActivity) = activity.findViewById<RecyclerView>(R.id.rvLine).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun marked(activity: LineVpnChooseActivity) =
        rows(activity).indices.filter { rows(activity)[it].findViewById<View>(R.id.tvLineChosen).visibility == View.VISIBLE }

    @Test
    fun chooserMarksTheRememberedLineAndConfirmPostsThePick() {
        // lineChoose is static, so the remembered index carries over between chooser launches.
        LineVpnChooseActivity.lineChoose = 1
        val activity = openChooser()
        assertEquals("切换线路", activity.findViewById<TextView>(R.id.titleCenterTv).text)
        assertEquals(served.map { it.name }, rows(activity).map { it.findViewById<TextView>(R.id.tvLineName).text })
        assertEquals(listOf(1), marked(activity))

        // Clicking a row moves the mark, and the short wait lets the list redraw before it is
        // read.
        rows(activity)[2].performClick()
        waitUntil(200) { false }
        assertEquals(listOf(2), marked(activity))
        activity.findViewById<View>(R.id.tvSure).performClick()
        // Confirm posts exactly one EventVpnPack carrying the picked line's address, stores the
        // picked index and closes the chooser.
        assertEquals(served[2].address, (recorder.events.single() as EventVpnPack).vmess)
        assertEquals(2, LineVpnChooseActivity.lineChoose)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmWithoutAPickOrWithAnEmptyAddressPostsNothingAndCloseStopsTheLine() {
        // An index with no matching row marks nothing, and confirming with no pick posts nothing
        // and keeps the chooser open.
        LineVpnChooseActivity.lineChoose = 9
        var activity = openChooser()
        assertTrue(marked(activity).isEmpty())
        activity.findViewById<View>(R.id.tvSure).performClick()
        assertTrue(recorder.events.isEmpty())
        assertFalse(activity.isFinishing)

        // The fourth served line has an empty address. Confirming it shows a toast, posts nothing
        // and leaves lineChoose unchanged.
        rows(activity)[3].performClick()
        activity.findViewById<View>(R.id.tvSure).performClick()
        assertEquals(listOf("无效线路,请选择其他线路"), toasts())
        assertTrue(recorder.events.isEmpty())
        assertEquals(9, LineVpnChooseActivity.lineChoose)

        // Close posts one plain event of type 201 rather than a line pick, and the back icon then
        // finishes the chooser.
        activity.findViewById<View>(R.id.tvClose).performClick()
        assertEquals(201, recorder.events.single().type)
        assertFalse(recorder.events.single() is EventVpnPack)
        activity.findViewById<View>(R.id.backIv).performClick()
        assertTrue(activity.isFinishing)
    }
}
