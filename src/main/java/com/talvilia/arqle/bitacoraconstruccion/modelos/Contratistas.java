/*
 * A Recurso whose hours default to 8.0. It counts as valid only when its description is non-empty
 * and the parent's isOk also passes. Companion.from builds a new instance carrying over just the
 * description and hours.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Contratistas extends Recurso {
    public static final Companion Companion = new Companion(null);

    public Contratistas() {
        setHoras(8.0);
    }

    @Override
    public boolean isOk() {
        // The description test runs first, so an empty description returns false without calling
        // super.isOk.
        return !Intrinsics.areEqual(getDescripcion(), "") && super.isOk();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Contratistas from(Contratistas contratistas) {
            Intrinsics.checkNotNullParameter(contratistas, "t");
            Contratistas copy = new Contratistas();
            copy.setDescripcion(contratistas.getDescripcion());
            // Overwrites the 8.0 set by the constructor, so the copy has the source's hours even
            // when they differ from the default.
            copy.setHoras(contratistas.getHoras());
            return copy;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
