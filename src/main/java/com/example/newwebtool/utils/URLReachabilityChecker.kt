package com.example.newwebtool.utils

import java.net.HttpURLConnection
import java.net.URL

object URLReachabilityChecker {
    /** True when the address answers with a status below 400. Blocks: call it off the main thread. */
    fun checkUrlReachableSync(url: String): Boolean = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        try {
            connection.responseCode in 200..399
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
