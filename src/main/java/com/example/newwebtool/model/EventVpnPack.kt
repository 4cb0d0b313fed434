package com.example.newwebtool.model

/** Asks MainActivity to start the VPN with the line's share link. */
class EventVpnPack(val vmess: String) : EventBase(200)
