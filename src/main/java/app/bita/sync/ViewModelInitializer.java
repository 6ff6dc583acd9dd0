/*
 * Creates the task, annotation and project view models once per process. The static initialized
 * flag makes later constructions, with any activity, do nothing.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.AnotacionViewModel;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.ProyectoViewModel;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.TareaViewModel;

import app.ui.editor.SolidActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ViewModelInitializer {
    /* Set once the view models have been created */
    public static boolean initialized;
    public static final Companion Companion = new Companion(null);

    public ViewModelInitializer(SolidActivity context) {
        if (!initialized) {
            new TareaViewModel(context);
            new AnotacionViewModel(context);
            ProyectoViewModel.Companion.init(context);
            // The flag is set only after all three calls return. If one of them throws, the flag
            // stays false and the next construction runs all three again.
            initialized = true;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
