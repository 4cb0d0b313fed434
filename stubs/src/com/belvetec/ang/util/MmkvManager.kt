/*
 * Stand-in for the VPN client module (not served here): its MMKV key-value storage, kept in
 * SharedPreferences because MMKV's native library can't load here.
 */
package com.belvetec.ang.util

import android.content.Context
import android.content.SharedPreferences

import com.belvetec.ang.dto.ServerConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MmkvManager {
    private const val KEY_SERVER_LIST = "ANG_CONFIGS"

    class Storage(private val prefs: SharedPreferences) {
        fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

        fun decodeString(key: String): String? = prefs.getString(key, null)
    }

    private fun prefs(name: String) =
        com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    val mainStorage: Storage? get() = Storage(prefs("MAIN"))

    private val serverStorage get() = Storage(prefs("SERVER_CONFIG"))

    /** The stored servers' ids, newest first. */
    fun decodeServerList(): MutableList<String> {
        val json = mainStorage?.decodeString(KEY_SERVER_LIST) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    fun encodeServerConfig(guid: String, config: ServerConfig) {
        serverStorage.encode(guid, Gson().toJson(config))
        val list = decodeServerList()
        list.add(0, guid)
        mainStorage?.encode(KEY_SERVER_LIST, Gson().toJson(list))
    }

    fun decodeServerConfig(guid: String): ServerConfig? =
        serverStorage.decodeString(guid)?.let { Gson().fromJson(it, ServerConfig::class.java) }
}
