/*
 * Small settings record kept as JSON in shared preferences. save serializes the whole object under
 * one key, so every field becomes part of the stored form.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Date;

public final class ConfigStats {
    // Field names are part of the JSON stored through Gson.
    public int version = 1;
    public Long timestamp = 0L;

    public ConfigStats() {
        Date date = new Date();
        date.getTime();
    }

    public final void save(Context activity) {
        SharedPreferences prefs = activity.getSharedPreferences("configstats", 0);
        // Mode 0 keeps the preferences private to the app. A null result only skips the write.
        if (prefs != null) {
            SharedPreferences.Editor config = prefs.edit();
            config.putString("stats", new Gson().toJson(this));
            config.apply();
        }
    }
}
