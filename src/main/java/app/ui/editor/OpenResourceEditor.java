/*
 * Click handler for resources: serializes the clicked resource to JSON with Gson and starts the
 * EditorDeRecursos activity with that string.
 */
package app.ui.editor;

import android.content.Context;
import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.EditorDeRecursos;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenResourceEditor extends Lambda<Unit> implements Function1<Resource, Unit> {
    public final ResourceListObserver this$0;

    public OpenResourceEditor(ResourceListObserver resourceListObserver) {
        super(1);
        this.this$0 = resourceListObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Resource resource) {
        Resource resource2 = resource;
        Intrinsics.checkNotNullParameter(resource2, "it");
        // Reaches the fragment through the observer that created this handler; throws if the
        // fragment is detached.
        Context requireContext = this.this$0.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(resource2, "resource");
        Intent intent = new Intent(requireContext, EditorDeRecursos.class);
        // The resource travels as a JSON string under the key "resource", not as a parcelable.
        intent.putExtra("resource", new com.google.gson.Gson().toJson(resource2));
        requireContext.startActivity(intent);
        return Unit.INSTANCE;
    }
}
