/*
 * Reads a bundled JSON resource, parses it with Gson into a BucketStore, and hands it to the
 * PlanPainter view to draw. It also logs the visit for analytics, records a per-screen timestamp
 * in preferences, and asks for a review when the user goes back.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.PlanPainter;

import app.ui.BitaUtils;
import app.utils.AnalyticsLogger;
import app.bita.sync.tasks.BucketStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.util.HashMap;

public final class PlanViewer extends AppCompatActivity {

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        // Any failure, including the checked IOException from reading, is passed through rethrow
        // unchanged instead of being wrapped.
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_plan_viewer);
            new AnalyticsLogger(this).logEvent("ver_plano_dwg");
            Reader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.data)));
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            // Copies the resource in chunks of 8192 chars until read returns -1 at the end of the
            // stream.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            String json = writer.toString();
            BucketStore g = new Gson().fromJson(json, BucketStore.class);
            if (viewCache == null) {
                viewCache = new HashMap();
            }
            // The lookup is cached by id in viewCache; the result is cast to PlanPainter, so the
            // painter id must name one in the layout.
            View view = (View) viewCache.get(R.id.painter);
            if (view == null) {
                view = findViewById(R.id.painter);
                viewCache.put(R.id.painter, view);
            }
            ((PlanPainter) view).set(g);
            // stores the last update time plus one under this screen's key
            long increment = 1L;
            long lastUpdate = getSharedPreferences("bita", 0).getLong("ultima_actualizacion", 0L);
            getSharedPreferences("bita", 0).edit().putLong("ver_plano_pdf", lastUpdate + increment).apply();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {

        BitaUtils.handleReviewRequest(this, "ver_plano_pdf");

        super.onBackPressed();
    }

    // rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable leave without being declared. The
        // RuntimeException return type only lets callers write throw rethrow(...), since no value
        // is ever returned.
        throw (T) thrown;
    }
}
