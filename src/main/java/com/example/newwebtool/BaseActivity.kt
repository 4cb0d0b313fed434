/*
 * Hides the status bar with ImmersionBar for each subclass, right after the platform onCreate
 * runs.
 */
package com.example.newwebtool

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarMode()
    }

    private fun setStatusBarMode() {
        val bar = ImmersionBar.with(this)
        bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        bar.keyboardEnable(false)
        // ImmersionBar applies the options set above only when init() is called, so this call must
        // stay last.
        bar.init()
    }
}
