/*
 * Animates a note section's container from one height to another on a resize event. It first sets
 * the container to the start height and cancels whatever height animation the editor was running.
 * It then builds a 300 ms fast-out-slow-in integer animation, stores it in the editor's shared
 * heightAnimator field and starts it; CancelAnimationAction stops that same field.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.ui.notes.NoteSection;
import app.ui.notes.ResizeEvent;

import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteHeightAnimator extends Lambda<Unit> implements Function1<ResizeEvent, Unit> {
    public final EditorNotas2 editor;
    public final NoteSection section;

    public NoteHeightAnimator(EditorNotas2 editorNotas2, NoteSection noteSection) {
        super(1);
        this.editor = editorNotas2;
        this.section = noteSection;
    }

    public Unit invoke(ResizeEvent obj) {
        ResizeEvent event = (ResizeEvent) obj;
        Intrinsics.checkNotNullParameter(event, "it");
        EditorNotas2 editorNotas2 = this.editor;
        NoteSection noteSection = this.section;
        Objects.requireNonNull(editorNotas2);
        ViewGroup viewGroup = noteSection.container;
        int i2 = event.fromHeight;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // Setting the start height first means the first animated frame matches what the container
        // already shows, with no jump.
        layoutParams.height = i2;
        viewGroup.setLayoutParams(layoutParams);
        // At most one height animation per editor runs at a time; a resize still in progress is
        // cut off, not run alongside the new one.
        editorNotas2.heightAnimator.cancel();
        // For fromHeight 200 and toHeight 500, the values run from 200 to 500 over 300 ms, slowing
        // near the end.
        ValueAnimator ofInt = ObjectAnimator.ofInt(event.fromHeight, event.toHeight);
        ofInt.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        ofInt.setDuration(300L);
        Intrinsics.checkNotNullExpressionValue(ofInt, "ObjectAnimator.ofInt(eve\u2026 duration = 300\n        }");
        editorNotas2.heightAnimator = ofInt;
        // The listener is given the editor and this container, and it is attached before start so
        // it receives the first frame.
        ofInt.addUpdateListener(new NotasHeightListener(editorNotas2, viewGroup));
        editorNotas2.heightAnimator.start();
        return Unit.INSTANCE;
    }
}
