/*
 * Wraps one BitaItem and forwards reads and writes of its project id, report id and timestamp to
 * it. Each setter changes the wrapped item itself, so anyone holding that same item sees the
 * change.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

public class Accesor {

    private final BitaItem item;

    public Accesor(BitaItem reporte) {this.item = reporte;}

    public final BitaItem getItem() { return this.item; }

    public final String getProjectId() { return item.getProjectId(); }

    public final String getReporteId() { return item.getReporteId(); }

    public final long getTimestamp() { return item.getTimestamp(); }

    public final void setProjectId(String id) { item.setProjectId(id); }

    public final void setReporteId(String id) { item.setReporteId(id); }

    public final void setTimestamp(long timestamp) { this.item.setTimestamp(timestamp); }

}
