package com.example.newwebtool;

public final class BuildConfig {
    /** Shows the line switch button and fetches the VPN line list. */
    public static final boolean VPN_ENABLE = true;
}
