/*
 * Shows the about screen from its layout and records an analytics event each time the activity is
 * created.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.utils.AnalyticsLogger;

public final class AboutView extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_view);
        Context context = this;
        AnalyticsLogger analyticsLogger = new AnalyticsLogger(context);
        // Logged on every onCreate, so a re-created activity, for example after a rotation, counts
        // as another view.
        analyticsLogger.logEvent("ver_acerca_de");
    }

}
