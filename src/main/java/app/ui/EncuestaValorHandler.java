/*
 * Kotlin one-argument callback that writes each string it receives into the captured
 * EncuestaItem's valor and returns Unit.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.EncuestaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EncuestaValorHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final EncuestaItem item;

    public EncuestaValorHandler(EncuestaItem encuestaItem) {
        super(1);
        this.item = encuestaItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        String str2 = str;
        // A null string is rejected with an exception before the item is touched.
        Intrinsics.checkNotNullParameter(str2, "it");
        this.item.setValor(str2);
        return Unit.INSTANCE;
    }
}
