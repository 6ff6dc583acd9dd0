/*
 * Click handler for contractor items. It takes the fragment's context, prepares an Intent for the
 * EditorLaboral screen inside a shared reference holder, and launches a coroutine that calls
 * loadReportAndOpenContractor with the item, that holder and the context.
 */
package app.ui.editor;

import android.content.Context;
import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import app.ui.LoadReportAndOpenContractorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenLaborEditor extends Lambda<Unit> implements Function1<BitaItem, Unit> {
    public final ProjectResourcesFragment this$0;

    public OpenLaborEditor(ProjectResourcesFragment projectResourcesFragment) {
        super(1);
        this.this$0 = projectResourcesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BitaItem bitaItem) {
        BitaItem bitaItem2 = bitaItem;
        Intrinsics.checkNotNullParameter(bitaItem2, "it");
        // requireContext throws IllegalStateException if the fragment is not attached at click
        // time.
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(bitaItem2, "item");
        // Wrapping the Intent in an ObjectRef lets the coroutine read or replace the same
        // reference.
        kotlin.jvm.internal.Ref.ObjectRef<Intent> vVar = new kotlin.jvm.internal.Ref.ObjectRef<>();
        vVar.element = new Intent(requireContext, EditorLaboral.class);
        // GlobalScope is not tied to the fragment lifecycle, so the work continues if the fragment
        // goes away. With an empty context it runs on the default dispatcher, and DEFAULT start
        // schedules it immediately.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadReportAndOpenContractorKt.loadReportAndOpenContractor(bitaItem2, vVar, requireContext, continuation));
        return Unit.INSTANCE;
    }
}
