/*
 * Holds a process-wide, mutable list of the three default category keys, built once when the class
 * is first loaded.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DefaultCategories {
    public static final ArrayList<String> categorias;

    static {
        String[] strArr = {"seguridad", "observacion", "control"};
        categorias = CollectionsKt.arrayListOf(strArr);
    }
}
