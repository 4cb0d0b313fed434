/*
 * Keeps the application context in a static field for code that has no context of its own, then
 * initialises the utility library and Hawk storage once per process, before any activity starts.
 */
package com.example.newwebtool

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.blankj.utilcode.util.Utils
import com.example.newwebtool.model.VpnNodeInfo
import com.orhanobut.hawk.Hawk

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        context = this
        Utils.init(this)
        Hawk.init(this).build()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /** The VPN lines last fetched by MainActivity; the line chooser lists them. */
        val mVpnLineInfo = ArrayList<VpnNodeInfo>()
    }
}
