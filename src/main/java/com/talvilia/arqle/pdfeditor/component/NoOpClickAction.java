/*
 * A shared Kotlin zero-argument callback that does nothing; it is the default click action for
 * EditorPDF.
 */
package com.talvilia.arqle.pdfeditor.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickAction extends Lambda<Unit> implements Function0<Unit> {
   public static final NoOpClickAction INSTANCE = new NoOpClickAction();

   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }

   public NoOpClickAction() {
      super(0);
   }
}
