/*
 * Edits a contact's names and e-mail, received as a Persona in JSON under the "email" extra.
 * onCreate fills the two inputs from it. onBackPressed, also reached through goBack, copies the
 * inputs back and writes the Persona as JSON under the same key. It then returns result code 1500
 * with the launching intent and finishes. eliminar closes the screen without setting a result.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.ui.DefaultCategories;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;

public final class EmailEditor extends AppCompatActivity {
    public Persona persona;
    public HashMap viewCache;

    public EmailEditor() {
        this.persona = new Persona();
    }

    /**
     * Finishing without setResult gives the caller the default cancelled result and no updated
     * email extra.
     */
    public final void eliminar(View view) {
        this.finish();
    }

    public final void goBack(View view) {
        // Routes through onBackPressed, so the button and the back key save in the same way.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        this.persona.setNombres(((EditText)this.findCachedView(R.id.email_editor_nombres_edittext)).getText().toString());
        this.persona.setEmail(((EditText)this.findCachedView(R.id.email_editor_edittext)).getText().toString());
        // Overwrites the incoming email extra, so the caller reads the edited contact under the
        // key it sent.
        this.getIntent().putExtra("email", (new Gson()).toJson(this.persona));
        ArrayList<String> categories = DefaultCategories.categorias;
        setResult(1500,this.getIntent());
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_email_editor);
        Object parsed = (new Gson()).fromJson(this.getIntent().getStringExtra("email"), Persona.class);
        this.persona = (Persona)parsed;
        ((EditText)this.findCachedView(R.id.email_editor_nombres_edittext)).setText(this.persona.getNombres());
        ((EditText)this.findCachedView(R.id.email_editor_edittext)).setText(this.persona.getEmail());
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
