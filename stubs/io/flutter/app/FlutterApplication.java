// Stand-in for Flutter's engine, which no registry serves: the plain Application that the app's
// own code extends. It does none of the engine's work.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
