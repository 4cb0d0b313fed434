/*
 * Stand-in for the VPN client module (not served here): one stored server, parsed from a share link.
 */
package com.belvetec.ang.dto

data class ServerConfig(
    val protocol: String,
    val address: String,
    val port: Int,
    val credential: String,
    val remarks: String,
    val subscriptionId: String,
)
