/*
 * Wraps a list of Clima readings under results, starting as an empty ArrayList; setResults rejects
 * null with an exception.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClimaResponse {
    private List<Clima> results = new ArrayList();

    public final List<Clima> getResults() {
        return this.results;
    }

    public final void setResults(List<Clima> results) {
        Intrinsics.checkNotNullParameter(results, "<set-?>");
        this.results = results;
    }
}
