/*
 * Shows a text editor screen by inflating activity_editor and adding a TextEditorFragment to its
 * frame container under the tag "texteditor".
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.talvilia.arqle.bitacoraconstruccion.R;

import app.ui.editor.TextEditorFragment;

public final class EditorActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        tran.add(R.id.frame, new TextEditorFragment(), "texteditor");
        // commit only schedules the add, so the fragment attaches after onCreate returns.
        tran.commit();
    }
}
