/*
 * Stand-in for the VPN client module's view model (not served here): hears the tunnel's reports,
 * keeps isRunning and calls onStarted when the tunnel has started.
 */
package com.belvetec.ang.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.belvetec.ang.service.V2RayServiceManager

class MainViewModel(application: Application, private val onStarted: () -> Unit) : AndroidViewModel(application) {

    fun startListenBroadcast() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getIntExtra(V2RayServiceManager.EXTRA_STATE, 0)) {
                    V2RayServiceManager.MSG_STATE_START_SUCCESS -> {
                        isRunning.value = true
                        onStarted()
                    }
                    V2RayServiceManager.MSG_STATE_STOP_SUCCESS -> isRunning.value = false
                }
            }
        }
        val filter = IntentFilter(V2RayServiceManager.ACTION_STATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            getApplication<Application>().registerReceiver(receiver, filter)
        }
    }

    companion object {
        val isRunning = MutableLiveData(false)
    }
}
