/*
 * Stand-in for the VPN client module's tunnel (not served here): the VPN engine is device-level, so
 * this plain stand-in only takes the selected server, marks the tunnel running or stopped and
 * reports it to the app by a broadcast.
 */
package com.belvetec.ang.service

import android.content.Context
import android.content.Intent

import com.belvetec.ang.dto.ServerConfig
import com.belvetec.ang.util.MmkvManager

object V2RayServiceManager {
    const val ACTION_STATE = "com.belvetec.ang.action.STATE"
    const val EXTRA_STATE = "state"
    const val MSG_STATE_START_SUCCESS = 31
    const val MSG_STATE_STOP_SUCCESS = 41

    /** The server that the tunnel runs with; null while stopped. */
    var runningServer: ServerConfig? = null
        private set

    fun startV2Ray(context: Context) {
        val guid = MmkvManager.mainStorage?.decodeString("SELECTED_SERVER") ?: return
        runningServer = MmkvManager.decodeServerConfig(guid) ?: return
        report(context, MSG_STATE_START_SUCCESS)
    }

    fun stopV2Ray(context: Context) {
        runningServer = null
        report(context, MSG_STATE_STOP_SUCCESS)
    }

    private fun report(context: Context, state: Int) {
        context.sendBroadcast(Intent(ACTION_STATE).setPackage(context.packageName).putExtra(EXTRA_STATE, state))
    }
}
