/*
 * A FlutterBoost fragment container that registers the shared method-channel handler with
 * contextActivity and its own lifecycle scope before the base class builds the view.
 */
package com.raltanor.raltanor.flutter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.idlefish.flutterboost.containers.FlutterBoostFragment

class FlutterContentFragment : FlutterBoostFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        FlutterMethodChannelUtils.init(contextActivity, lifecycleScope)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
