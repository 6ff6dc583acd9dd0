/*
 * A shared Kotlin one-argument callback that ignores the annotation it receives; EditorPDF uses it
 * as its default selection-changed listener.
 */
package com.talvilia.arqle.pdfeditor.component;

import app.editor.annotate.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpSelectionListener extends Lambda<Unit> implements Function1<Annotation, Unit> {
   public static final NoOpSelectionListener INSTANCE = new NoOpSelectionListener();

   @Override
   public Unit invoke(Annotation annotation) {
      return Unit.INSTANCE;
   }

   public NoOpSelectionListener() {
      super(1);
   }
}
