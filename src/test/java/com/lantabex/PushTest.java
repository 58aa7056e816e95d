/*
 * Robolectric tests that deliver a push in two ways, then count the MediaPlayer instances created.
 * One way calls FlutterFirebaseMessagingService.onMessageReceived directly; the other sends a
 * system RECEIVE broadcast. The @Before step registers the claxon raw resource with
 * ShadowMediaPlayer and records every player made. Each test idles the main looper so posted work
 * runs. Each ends by checking that every player was released once playback completed.
 */
package com.lantabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/** A push message, in the foreground service and as a background broadcast, sounds the claxon. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit makes a new instance per test, so this list starts empty each time and only the create
     * listener fills it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void knowTheClaxon() {
        // ShadowMediaPlayer rejects data sources it has no media info for, so the exact resource
        // URI is registered. The default MediaInfo gives a 1000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.claxon), new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void messageStartsClaxonAndIsBroadcastLocally() {
        List<Intent> received = new ArrayList<>();
        // Registered on the app's LocalBroadcastManager, so it sees only local broadcasts with
        // this action.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(FlutterFirebaseMessagingService.ACTION_REMOTE_MESSAGE));
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("alarm", "on");
        RemoteMessage message = new RemoteMessage(bundle);

        Robolectric.buildService(FlutterFirebaseMessagingService.class).create().get()
                .onMessageReceived(message);
        // LocalBroadcastManager delivers on the main looper, so the receiver runs only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertEquals(1, received.size());
        RemoteMessage got = received.get(0)
                .getParcelableExtra(FlutterFirebaseMessagingService.EXTRA_REMOTE_MESSAGE);
        // Local broadcasts hand over the Intent in process without parceling, so the very same
        // message object arrives.
        assertSame(message, got);
        assertEquals("sender", got.getFrom());
        assertEquals("on", got.getData().get("alarm"));
        assertReleasedOnCompletion();
    }

    @Test
    public void everyBackgroundBroadcastStartsANewClaxon() {
        // Each pass sends the Firebase messaging RECEIVE action to this package. Two broadcasts
        // must yield two distinct players, not one reused.
        for (int i = 0; i < 2; i++) {
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .setPackage(app.getPackageName()));
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, players.size());
        assertNotSame(players.get(0), players.get(1));
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(1).isPlaying());
        assertReleasedOnCompletion();
    }

    /**
     * Idles 2 seconds of simulated time, past the 1000 ms default duration, so completion fires.
     * END is the state a shadow player reaches after release().
     */
    private void assertReleasedOnCompletion() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (MediaPlayer player : players) {
            assertEquals(State.END, shadowOf(player).getState());
        }
    }
}
