/*
 * Stand-in for AgentWeb (not served here): its WebChromeClient, which adds the legacy file chooser
 * callback of old WebViews.
 */
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient extends android.webkit.WebChromeClient {
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }
}
