/*
 * Runs HTTP GET requests on a shared thread pool and hands the outcome back on the main thread
 * through a two-method callback.
 */
package com.example.newwebtool.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class APIUtil {
    /**
     * A cached pool reuses idle threads across requests and starts new ones when all are busy.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface RequestCallback {
        void onSuccess(String response);

        void onFailure();
    }

    /**
     * GETs the url on a worker thread. A 2xx body goes to onSuccess, anything else to onFailure,
     * both on the main thread.
     */
    public static void getRequest(Context context, String url, RequestCallback callback) {
        EXECUTOR.execute(() -> {
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try {
                    // Any status from 200 to 299 counts as success; an empty 2xx body still goes
                    // to onSuccess, as an empty string.
                    if (connection.getResponseCode() / 100 == 2) {
                        try (InputStream in = connection.getInputStream()) {
                            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException ignored) {
            }
            // Copied into a final variable for the lambda; a bad URL, a timeout or any other
            // IOException leaves it null, which selects onFailure.
            String response = body;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure();
                }
            });
        });
    }
}
