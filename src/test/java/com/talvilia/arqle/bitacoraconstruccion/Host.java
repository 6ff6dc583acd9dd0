/*
 * Applies AppTheme before super.onCreate, so pages or fragments hosted in this activity inflate
 * with the app's theme attributes.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** An activity in the app's theme, to host a page or a fragment as the app's own screens do. */
public class Host extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }
}
