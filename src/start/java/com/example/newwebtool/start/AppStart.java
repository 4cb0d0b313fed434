/*
 * Runs the app end to end in a Robolectric sandbox against the stub server and prints what
 * happens. main runs start through JUnit. start launches the splash activity and polls the main
 * looper until the splash opens another activity. It then builds MainActivity from that intent and
 * waits for the VPN line list to fill. The toasts shown so far are printed and cleared after the
 * splash and again at the end, and the exit code reports whether the run threw.
 */
package com.example.newwebtool.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.newwebtool.MainActivity;
import com.example.newwebtool.MyApplication;
import com.example.newwebtool.R;
import com.example.newwebtool.SplashActivity;
import com.example.newwebtool.model.LinesModel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Starts the app as a phone would, with Robolectric as its host and the stub server as its
 * servers, and prints what it does. Robolectric runs code only through a JUnit runner, so main
 * hands this class to one; it is not a test and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Request.method runs only start, under the class's Robolectric runner; any exception
        // start throws becomes a failure whose trace is printed.
        Result result = new JUnitCore().run(Request.method(AppStart.class, "start"));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getSimpleName());
        Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("Started SplashActivity");
        Intent next = null;
        // Polls for up to 400 × 50 ms, about 20 seconds. The sleep gives worker threads time, and
        // idling the looper runs the results they posted to the main thread.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        printToasts(app);
        if (next == null) {
            System.out.println("SplashActivity opened nothing");
            return;
        }
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName()
                + " with url " + next.getStringExtra("url"));
        // Building from the splash's own intent hands its url extra to MainActivity unchanged.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits at most 40 × 50 ms, about 2 seconds; if the list is still empty afterwards, the
        // run simply prints no lines.
        for (int i = 0; i < 40 && MyApplication.Companion.getMVpnLineInfo().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WebView webView = (WebView) ((ViewGroup) main.findViewById(R.id.llContent)).getChildAt(0);
        System.out.println("MainActivity's web view loaded " + shadowOf(webView).getLastLoadedUrl());
        for (LinesModel.LinesDTO line : MyApplication.Companion.getMVpnLineInfo()) {
            System.out.println("VPN line: " + line.getName());
        }
        printToasts(app);
    }

    private static void printToasts(Application app) {
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // A toast with a view carries its text in the message view; otherwise the text is read
            // from the shadow's private field.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            System.out.println("Toast: " + (message != null ? message.getText() : ReflectionHelpers.getField(Shadow.extract(toast), "text")));
        }
        // Clearing lets the second call print only the toasts shown after the first.
        shadowOf(app).getShownToasts().clear();
    }
}
