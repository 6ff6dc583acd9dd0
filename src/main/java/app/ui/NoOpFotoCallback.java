/*
 * Photo callback that only checks that its argument is non-null and otherwise does nothing; the
 * shared INSTANCE suits callers that require a handler.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFotoCallback extends Lambda<Unit> implements Function1<Foto, Unit> {
  public static final NoOpFotoCallback INSTANCE = new NoOpFotoCallback();

  public NoOpFotoCallback() {
    super(1);
  }

  @Override
  public Unit invoke(Foto obj) {
    Intrinsics.checkNotNullParameter((Foto) obj, "it");
    return Unit.INSTANCE;
  }
}
