/*
 * A one-argument Kotlin function that receives a permission answer. When the answer is true and
 * speech recognition is available, it starts the platform speech recognizer activity and then adds
 * its stored callback to EventoStore.eventos; otherwise it only returns Unit.
 */
package app.bitacora.data;

import android.content.Intent;
import android.speech.SpeechRecognizer;

import java.util.Locale;

public final class SpeechLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final android.app.Activity activity;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Bridge for callers that use the untyped Function1; a non-Boolean argument fails the cast
     * with ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        return this.invoke((Boolean)value);
    }

    public kotlin.Unit invoke(Boolean granted) {
        // granted is unboxed here, so a null argument throws NullPointerException.
        if (granted && SpeechRecognizer.isRecognitionAvailable(this.activity)) {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
            intent.putExtra("android.speech.extra.PROMPT", "Hi speak something");
            intent.putExtra("android.speech.extra.DICTATION_MODE", true);
            intent.putExtra("android.speech.extra.PARTIAL_RESULTS", false);
            // The recognizer's result comes back through the activity's onActivityResult with
            // request code 7100.
            this.activity.startActivityForResult(intent, 7100);
            // Added only after a recognizer was launched, so a refused permission leaves
            // EventoStore.eventos unchanged.
            EventoStore.eventos.plusAssign(this.callback);
        }

        return kotlin.Unit.INSTANCE;
    }

    public SpeechLauncher(android.app.Activity activity, kotlin.jvm.functions.Function1 callback) {
        // Declares an arity of 1 for the Kotlin Lambda base class.
        super(1);
        this.activity = activity;
        this.callback = callback;
    }

    /** A launcher for [activity]; the text callback is given when the permission is answered. */
    public static SpeechLauncher with(android.app.Activity activity) {
        return new SpeechLauncher(activity, null);
    }
}
