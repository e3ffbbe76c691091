/*
 * A FlutterBoost activity container that turns off fits-system-windows after creation. Once the
 * engine is configured, it registers the shared method-channel handler, tying it to this activity
 * and its lifecycle scope.
 */
package com.raltanor.raltanor.flutter

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.raltanor.libs_base.utils.StatusBarUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity

import io.flutter.embedding.engine.FlutterEngine

class FlutterContentActivity : FlutterBoostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFitsSystemWindows(this, false, true)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        FlutterMethodChannelUtils.init(this, this.lifecycleScope)
    }

    /**
     * Lets cached-engine intents be built for this activity class or any subclass of it.
     */
    class CachedEngineIntentBuilder(activityClass: Class<out FlutterContentActivity>) :
        FlutterBoostActivity.CachedEngineIntentBuilder(activityClass)
}
