package com.example.newwebtool.model

/** One VPN line of the line list: its name, its share-link address and whether it is chosen. */
typealias VpnNodeInfo = LinesModel.LinesDTO
