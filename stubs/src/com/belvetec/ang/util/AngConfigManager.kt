/*
 * Stand-in for the VPN client module (not served here): imports share links into stored servers.
 */
package com.belvetec.ang.util

import android.util.Base64

import com.belvetec.ang.dto.ServerConfig
import com.google.gson.JsonParser

import java.net.URI
import java.net.URLDecoder

object AngConfigManager {
    /**
     * Stores a server for each line of [text] that is a trojan:// or vmess:// share link, under
     * [subid], and returns how many it stored. Servers stored before are kept: the app only appends.
     */
    fun importBatchConfig(text: String?, subid: String, append: Boolean): Int {
        var count = 0
        text?.lines()?.forEach { line ->
            val config = try {
                parse(line.trim(), subid)
            } catch (e: Exception) {
                null
            }
            if (config != null) {
                MmkvManager.encodeServerConfig(Utils.getUuid(), config)
                count++
            }
        }
        return count
    }

    private fun parse(link: String, subid: String): ServerConfig? = when {
        // trojan://password@host:port?params#name
        link.startsWith("trojan://") -> {
            val uri = URI(link)
            if (uri.host == null || uri.port <= 0 || uri.rawUserInfo.isNullOrEmpty()) null
            else ServerConfig("trojan", uri.host, uri.port, URLDecoder.decode(uri.rawUserInfo, "UTF-8"),
                uri.fragment ?: uri.host, subid)
        }
        // vmess://base64 of {"ps": name, "add": host, "port": port, "id": uuid, ...}
        link.startsWith("vmess://") -> {
            val json = JsonParser.parseString(String(Base64.decode(link.substring(8), Base64.DEFAULT))).asJsonObject
            val port = json.get("port").asInt
            if (port <= 0) null
            else ServerConfig("vmess", json.get("add").asString, port, json.get("id").asString,
                json.get("ps")?.asString ?: json.get("add").asString, subid)
        }
        else -> null
    }
}
