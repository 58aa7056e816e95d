package com.lantabex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

/**
 * Plays the claxon sound on every broadcast received, creating a new player each time.
 */
public class FirebaseBackgroundService extends BroadcastReceiver {

    private static final String TAG = "FirebaseService";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Instance of android mediaplayer
        MediaPlayer player =
                MediaPlayer.create(context, R.raw.claxon);
        // Free the player once the ringtone has played
        player.setOnCompletionListener(MediaPlayer::release);
        // Start ringtone
        player.start();
    }
}
