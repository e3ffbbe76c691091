// Stand-in for FlutterBoost (com.idlefish.flutterboost): the shared engine. No Flutter engine runs:
// the engine is the stand-in's channel holder (made by setup, or on first use), events sent to
// Flutter are recorded (sentEvents) as there is no Dart side to receive them, and open(options)
// hands a Flutter page request to the delegate given to setup. setup also starts tracking the
// app's current (last resumed, else last created) activity.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoost {

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    /** An event sent to Flutter. */
    public static final class Event {
        public final String key;
        public final Map<String, Object> args;

        Event(String key, Map<String, Object> args) {
            this.key = key;
            this.args = args;
        }
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;
    private boolean tracking;
    private final List<Event> sentEvents = new ArrayList<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        FlutterEngine started;
        synchronized (this) {
            this.delegate = delegate;
            if (engine == null) engine = new FlutterEngine(application);
            started = engine;
            if (!tracking) {
                tracking = true;
                application.registerActivityLifecycleCallbacks(new ActivityTracker());
            }
        }
        if (callback != null) callback.onStart(started);
    }

    public synchronized FlutterEngine getEngine() {
        if (engine == null) engine = new FlutterEngine(null);
        return engine;
    }

    /** The app's current activity, or null (always null before setup). */
    public synchronized Activity currentActivity() {
        return currentActivity;
    }

    /** Asks the delegate to open the Flutter page options names. */
    public void open(FlutterBoostRouteOptions options) {
        FlutterBoostDelegate d;
        synchronized (this) {
            d = delegate;
        }
        if (d != null) d.pushFlutterRoute(options);
    }

    public synchronized void sendEventToFlutter(String key, Map<String, Object> args) {
        sentEvents.add(new Event(key, args == null ? new HashMap<>() : new HashMap<>(args)));
    }

    /** Stand-in only: the events sent so far, oldest first. */
    public synchronized List<Event> sentEvents() {
        return new ArrayList<>(sentEvents);
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { set(activity); }
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityResumed(Activity activity) { set(activity); }
        @Override public void onActivityPaused(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override public void onActivityDestroyed(Activity activity) {
            synchronized (FlutterBoost.this) {
                if (currentActivity == activity) currentActivity = null;
            }
        }

        private void set(Activity activity) {
            synchronized (FlutterBoost.this) {
                currentActivity = activity;
            }
        }
    }
}
