/*
 * Stand-in for AgentWeb (not served here): its WebViewClient, a plain android.webkit.WebViewClient.
 */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
