package com.example.newwebtool.utils.systembar

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object WKStatusBarUtils {
    /** True when the window shows a navigation bar, which the system draws as a view of the decor. */
    fun isNavigationBarExist(activity: Activity): Boolean {
        val decorView = activity.window.decorView as ViewGroup
        for (i in 0 until decorView.childCount) {
            val child = decorView.getChildAt(i)
            if (child.id == android.R.id.navigationBarBackground && child.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }
}
