/*
 * Configures the Parse SDK from two string resources, the application id and the server URL, both
 * read through the given context.
 */
package com.lantabex.push;

import android.content.Context;

import com.lantabex.R;
import com.parse.Parse;

/**
 * Sets up the app's Parse back end from the app's settings.
 */
public class ParsePlugins {

    public static void initialize(Context context) {
        Parse.initialize(new Parse.Configuration.Builder(context)
                .applicationId(context.getString(R.string.parse_application_id))
                .server(context.getString(R.string.parse_server_url))
                .build());
    }
}
