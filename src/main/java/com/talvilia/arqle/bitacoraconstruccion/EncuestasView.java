/*
 * Shows a survey. It parses the "item" extra into a BitaItem, adds an EncuestaFragment for it into
 * the encuestas_frame container and logs an analytics event.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.os.Bundle;

import app.ui.EncuestaFragment;
import app.ui.editor.SolidActivity;
import app.utils.AnalyticsLogger;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;


public final class EncuestasView extends SolidActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encuestas_view);
        String str = getIntent().getStringExtra("item");
        // Gson returns null for a null JSON string, so a missing item extra reaches the fragment
        // as null.
        BitaItem item = new Gson().fromJson(str, BitaItem.class);
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        int frameId = R.id.encuestas_frame;
        transaction.add(frameId, new EncuestaFragment(item));
        transaction.commit();
        Context context = this;
        AnalyticsLogger logger = new AnalyticsLogger(context);
        logger.logEvent("ver_encuesta");
    }
}
