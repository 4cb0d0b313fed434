/*
 * Robolectric tests of picking a line. Each test posts an EventVpnPack or EventBase on the default
 * EventBus. It then checks the server selected in storage, V2RayServiceManager.runningServer,
 * MainViewModel.isRunning, the WebView's reload count and the toasts. Results that come later are
 * awaited with waitUntil, whose result is asserted.
 */
package com.example.newwebtool

import android.app.Activity
import android.content.Intent

import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.viewmodel.MainViewModel
import com.example.newwebtool.model.EventBase
import com.example.newwebtool.model.EventVpnPack
import com.google.gson.JsonParser

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    /**
     * The "address" field of each entry in trojin.json, read relative to the working directory; by
     * the assertions below, entries 0, 1 and 2 give servers at hk1, jp2 and us3.lines.example.
     */
    private val lines = JsonParser.parseString(File("stubs/www/lines.example/trojin.json").readText()).asJsonArray
        .map { it.asJsonObject.get("address").asString }

    @Before
    fun setUp() {
        resetAppState()
        // A null prepare result makes VpnService.prepare report that no consent is needed, so a
        // posted line starts at once.
        ShadowVpnService.setPrepareResult(null)
    }

    /**
     * The server whose id is stored under SELECTED_SERVER; the !! fails the test if nothing is
     * selected.
     */
    private fun selected() = MmkvManager.decodeServerConfig(MmkvManager.mainStorage!!.decodeString("SELECTED_SERVER")!!)

    @Test
    fun aPickedLineStartsTheTunnelAndReloadsThePageAndASecondOneSwitches() {
        val web = shadowOf(webView(launchMain().get()))
        EventBus.getDefault().post(EventVpnPack(lines[0]))
        assertTrue(waitUntil { web.reloadInvocations == 1 })
        assertEquals(listOf("获取线路成功"), toasts())
        assertEquals("hk1.lines.example", selected()!!.address)
        // ServerConfig is a data class and the stub tunnel decodes its own copy, so this compares
        // field values.
        assertEquals(selected(), V2RayServiceManager.runningServer)
        assertEquals(true, MainViewModel.isRunning.value)

        EventBus.getDefault().post(EventVpnPack(lines[2]))
        assertTrue(waitUntil { web.reloadInvocations == 2 })
        // The first success toast stays in the expected list, so toasts are checked cumulatively
        // over the whole test.
        assertEquals(listOf("获取线路成功", "获取线路成功", "切换线路中"), toasts())
        assertEquals("us3.lines.example", selected()!!.address)
        assertEquals(selected(), V2RayServiceManager.runningServer)
    }

    @Test
    fun textWithoutAShareLinkStartsNothing() {
        launchMain()
        EventBus.getDefault().post(EventVpnPack("https://lines.example/not-a-share-link"))
        assertTrue(waitUntil { toasts().isNotEmpty() })
        assertEquals(listOf("获取线路失败"), toasts())
        assertTrue(MmkvManager.decodeServerList().isEmpty())
        assertNull(V2RayServiceManager.runningServer)
    }

    @Test
    fun vpnConsentComesFirstAndApprovalStartsTheLine() {
        val consent = Intent("android.net.vpn.CONSENT")
        ShadowVpnService.setPrepareResult(consent)
        val activity = launchMain().get()
        EventBus.getDefault().post(EventVpnPack(lines[1]))
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(consent.action, asked.action)
        assertNull(V2RayServiceManager.runningServer)

        // Cleared before the result is delivered, so a prepare call made while the approval is
        // handled reports consent as given.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null)
        assertTrue(waitUntil { V2RayServiceManager.runningServer != null })
        assertEquals("jp2.lines.example", V2RayServiceManager.runningServer!!.address)
    }

    @Test
    fun closeStopsTheTunnel() {
        launchMain()
        EventBus.getDefault().post(EventVpnPack(lines[0]))
        assertTrue(waitUntil { MainViewModel.isRunning.value == true })
        // The test expects code 201 to stop the tunnel; the stub's stop broadcast is what then
        // sets isRunning false.
        EventBus.getDefault().post(EventBase(201))
        assertTrue(waitUntil { MainViewModel.isRunning.value == false })
        assertNull(V2RayServiceManager.runningServer)
        assertEquals("服务关闭", toasts().last())
    }
}
