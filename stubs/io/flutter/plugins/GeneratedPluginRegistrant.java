// Stand-in for the registrant that Flutter's tool generates for the Dart side's plugins, which
// are not part of this project: there is no plugin to register.
package io.flutter.plugins;

import io.flutter.app.FlutterActivity;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterActivity activity) {
    }
}
