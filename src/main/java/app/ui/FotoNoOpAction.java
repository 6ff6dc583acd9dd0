/*
 * One-argument callback that takes a Foto, ignores it and returns Unit. The single shared INSTANCE
 * serves wherever a photo callback is required but nothing should happen.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FotoNoOpAction extends Lambda<Unit> implements Function1<Foto, Unit> {
    public static final FotoNoOpAction INSTANCE = new FotoNoOpAction();

    public FotoNoOpAction() {
        super(1);
    }

    @Override
    public Unit invoke(Foto foto) {
        return Unit.INSTANCE;
    }
}
