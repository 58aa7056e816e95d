/*
 * Plays the bundled claxon sound for each incoming Firebase message, then forwards the message
 * inside the app. The sound player releases itself when playback finishes. The RemoteMessage is
 * attached to a broadcast under ACTION_REMOTE_MESSAGE, so in-process receivers can pick it up.
 */
package com.lantabex;

import android.content.Intent;
import android.media.MediaPlayer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FlutterFirebaseMessagingService extends FirebaseMessagingService {
    public static final String ACTION_REMOTE_MESSAGE = "io.flutter.plugins.firebasemessaging.NOTIFICATION";
    public static final String EXTRA_REMOTE_MESSAGE = "notification";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        
        MediaPlayer player =
                MediaPlayer.create(getApplicationContext(), R.raw.claxon);
        // Free the player once the ringtone has played
        player.setOnCompletionListener(MediaPlayer::release);
        // Start ringtone
        player.start();

        // Listeners must register for ACTION_REMOTE_MESSAGE and read EXTRA_REMOTE_MESSAGE.
        Intent intent = new Intent(ACTION_REMOTE_MESSAGE);
        intent.putExtra(EXTRA_REMOTE_MESSAGE, message);

        // A local broadcast stays in this app's process. Only receivers registered through
        // LocalBroadcastManager receive it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
