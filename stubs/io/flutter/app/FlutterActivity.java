// Stand-in for Flutter's engine, which no registry serves: the plain Activity that the app's own
// code extends. It hosts no Flutter view.
package io.flutter.app;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
