/*
 * Stand-in for the VPN client module (not served here): the helpers that the app calls.
 */
package com.belvetec.ang.util

import android.content.Context

import com.belvetec.ang.service.V2RayServiceManager

import java.util.UUID

object Utils {
    fun getUuid(): String = UUID.randomUUID().toString().replace("-", "")

    fun stopVService(context: Context) {
        V2RayServiceManager.stopV2Ray(context)
    }
}
