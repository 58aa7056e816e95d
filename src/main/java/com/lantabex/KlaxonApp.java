/*
 * Runs the push plugin setup through ParsePlugins once the base Flutter application has finished
 * its own startup.
 */
package com.lantabex;

import com.lantabex.push.ParsePlugins;

import io.flutter.app.FlutterApplication;

public class KlaxonApp extends FlutterApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        ParsePlugins.initialize(this);
    }
}
