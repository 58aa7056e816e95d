/*
 * Two Robolectric tests follow the app's start path. The Application that Robolectric builds must
 * be KlaxonApp, and it must be the context Parse was given. The launcher intent must name
 * MainActivity and drive it to the resumed stage.
 */
package com.lantabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.parse.Parse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartInitializesParseForTheApp() {
        // Robolectric builds the application class named in the manifest, so this checks that
        // manifest entry.
        assertTrue(RuntimeEnvironment.getApplication() instanceof KlaxonApp);
        // Parse keeps its state across tests in one JVM: the app it holds may be an earlier
        // test's KlaxonApp, but it is always one.
        Context parseApp = Parse.getApplicationContext();
        assertTrue(parseApp instanceof KlaxonApp);
        assertEquals("com.lantabex", parseApp.getPackageName());
    }

    @Test
    public void launcherOpensMainActivity() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher filter; without one, launch is null and the next
        // line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, post-create and resume, so the activity is expected to end
        // resumed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(activity.getApplication() instanceof KlaxonApp);
        assertEquals(Stage.RESUMED,
                ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
