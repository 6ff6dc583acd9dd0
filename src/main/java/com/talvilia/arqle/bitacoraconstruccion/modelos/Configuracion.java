/*
 * Single settings record read and written through ConfiguracionDao: an id defaulting to 1 and a
 * last-sync time stored as a long, which stays 0 until set.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

public final class Configuracion {
    private int id = 1;
    private long ultima_sincronizacion;

    public final int getId() {
        return this.id;
    }

    public final long getUltima_sincronizacion() {
        return this.ultima_sincronizacion;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUltima_sincronizacion(long ultima_sincronizacion) {
        this.ultima_sincronizacion = ultima_sincronizacion;
    }
}
