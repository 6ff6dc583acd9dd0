/*
 * Plain holder for one weather reading: description, date text, hour, relative humidity,
 * temperature and wind. The setters do no null checks, so descripcion, fecha, humidity and wind
 * can be set to null even though they start non-null.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

public final class Clima {
    private String descripcion = "";
    private String fecha = "";
    /**
     * hora and temperatura are primitives, so until set they read 0 and 0.0.
     */
    private int hora;
    /**
     * Boxed, unlike temperatura, so setHumedad_relativa accepts null and code that unboxes it must
     * allow for that.
     */
    private Double humedad_relativa = Double.valueOf(0.0d);
    private double temperatura;
    private Double viento = Double.valueOf(0.0d);

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final String getFecha() {
        return this.fecha;
    }

    public final int getHora() {
        return this.hora;
    }

    public final Double getHumedad_relativa() {
        return this.humedad_relativa;
    }

    public final double getTemperatura() {
        return this.temperatura;
    }

    public final Double getViento() {
        return this.viento;
    }

    public final void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public final void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public final void setHora(int hora) {
        this.hora = hora;
    }

    public final void setHumedad_relativa(Double humedad_relativa) {
        this.humedad_relativa = humedad_relativa;
    }

    public final void setTemperatura(double temperatura) {
        this.temperatura = temperatura;
    }

    public final void setViento(Double viento) {
        this.viento = viento;
    }
}
