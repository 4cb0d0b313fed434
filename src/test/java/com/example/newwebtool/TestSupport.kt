/*
 * Holds the helpers the Robolectric tests share. They cover a reset of static state run before
 * each test and a wait that pumps the main looper while background work finishes. They also read
 * toasts, answer a pending permission dialog, launch MainActivity and look up its web view.
 * EventRecorder collects EventBase events once registered on the default EventBus, which
 * resetAppState renews for every test.
 */
package com.example.newwebtool

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.viewmodel.MainViewModel
import com.example.newwebtool.model.EventBase

import java.time.Duration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

import stubserver.StubServer

val app get() = RuntimeEnvironment.getApplication()

/** Library and app state that lives in statics, which carry over between tests of one sandbox. */
fun resetAppState() {
    StubServer.start()
    // Overrides set by an earlier test are dropped, so each test starts from the stub files as
    // served.
    StubServer.clearOverrides()
    MyApplication.mVpnLineInfo.clear()
    LineVpnChooseActivity.lineChoose = 0
    // Nulling the EventBus singleton makes getDefault build a fresh bus, dropping subscribers such
    // as recorders from earlier tests.
    ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
    V2RayServiceManager.stopV2Ray(app)
    MainViewModel.isRunning.value = false
}

/** Runs the main looper, letting time pass for worker threads and delays, until done() or timeout. */
fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        // idleFor advances the looper clock by 50 ms so posted delays come due, while the sleep
        // below gives real threads wall-clock time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(20)
    }
    // Returns false on timeout instead of throwing. Callers assert on the result, or pass a done
    // that is always false to get a fixed wait.
    return false
}

/**
 * Reads the text from the toast's message view when it has one, otherwise from the shadow's
 * private text field, keeping the order the toasts were shown in.
 */
fun toasts(): List<String> = shadowOf(app).shownToasts.map { toast ->
    toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ReflectionHelpers.getField<CharSequence>(Shadow.extract(toast), "text").toString()
}

/** Answers the activity's open permission dialog as the user would, with one result a permission. */
fun answerPermissions(activity: Activity, vararg results: Int) {
    // Uses the most recent request, so it must run after the activity asks and before it asks
    // again. Results pair with the requested permissions by index.
    val request = shadowOf(activity).lastRequestedPermission
    val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
    // Calls Activity's private dispatcher with an intent shaped like the system's permission
    // result, so the activity's permission callback runs as it would on a device.
    ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "dispatchRequestPermissionsResult",
        ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
}

/**
 * The url defaults to the stub web app; passing null launches with a null url extra.
 */
fun launchMain(url: String? = "https://webapp.example/") = Robolectric.buildActivity(
    MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("url", url)
).setup()

/**
 * Expects the web view to be llContent's first child.
 */
fun webView(activity: MainActivity) = activity.findViewById<ViewGroup>(R.id.llContent).getChildAt(0) as WebView

class EventRecorder {
    val events = ArrayList<EventBase>()

    @Subscribe
    fun on(event: EventBase) {
        events.add(event)
    }
}
