/*
 * Modal screen that hosts AsignarTrabajadorFragment when the intent carries a "persona" extra.
 * That extra is JSON that Gson turns into a BitaItem, and the fragment is placed in the frame
 * container. Tapping modal_background closes the activity. Without the extra the frame stays
 * empty, but the close-on-tap background still works.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import app.ui.AsignarTrabajadorFragment;
import com.google.gson.Gson;

import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class ModalActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_modal);
        String stringExtra = getIntent().getStringExtra("persona");
        if (stringExtra != null) {
            // Gson fills the BitaItem from the JSON string; malformed JSON makes fromJson throw,
            // which would stop onCreate.
            AsignarTrabajadorFragment trabajadorFragment = new AsignarTrabajadorFragment((BitaItem) new Gson().fromJson(stringExtra, BitaItem.class));
            // replace puts this fragment in the frame in place of any fragment already there,
            // without a tag or a back-stack entry.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, trabajadorFragment, null).commit();
        }
        getIntent().getStringExtra("mensaje");
        // Same lazy id-to-view cache as LogIn.findViewCached, here used for the single background
        // lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(R.id.modal_background);
        if (view == null) {
            view = findViewById(R.id.modal_background);
            this._$_findViewCache.put(R.id.modal_background, view);
        }
        ((ConstraintLayout) view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Finishing on a background tap is what closes the modal; there is no other close
                // path in this class.
                finish();
            }
        });
    }
}
