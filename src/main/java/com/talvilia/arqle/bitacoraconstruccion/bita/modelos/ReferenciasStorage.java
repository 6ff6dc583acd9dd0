/*
 * Describes one row of the ReferenciasStorage table, which ReferenciasStorageDao_Impl writes and
 * reads column by column. A new instance gets a random UUID as _id, an empty insertion-ordered
 * metadata map, tipo "archivo", empty paths and the current time. Plain getters and setters expose
 * each field, and the DAO uses them to copy values to and from the database.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;


import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ReferenciasStorage {
    private String _id;
    private  Map<String, String> metadata;
    private  String tipo;
    private  String local_path;
    private  String ref_path;
    private  long timestamp;

    public final  String getLocal_path() {
        return this.local_path;
    }

    public final void setLocal_path(  String v) {
        this.local_path = v;
    }

    public final  long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp( long v) {
        this.timestamp = v;
    }

    public final  String getTipo() {
        return this.tipo;
    }

    public final void setTipo(  String v) {
        this.tipo = v;
    }

    public final  String getRef_path() {
        return this.ref_path;
    }

    public final void setRef_path(  String v) {
        this.ref_path = v;
    }

    public final  Map<String, String> getMetadata() {
        return this.metadata;
    }

    public final void setMetadata(  Map<String, String> v) {
        this.metadata = v;
    }

    public final  String get_id() {
        return this._id;
    }

    public final void set_id(  String v) {
        this._id = v;
    }

    /**
     * The DAO calls this constructor for every row it reads and then overwrites each field. As a
     * result, the UUID and time set here last only for objects created by other code.
     */
    public ReferenciasStorage() {
        String id = UUID.randomUUID().toString();
        this._id = id;
        this.metadata =new LinkedHashMap<>();
        this.tipo = "archivo";
        this.local_path = "";
        this.ref_path = "";
        // The value is in milliseconds since the epoch; getAll sorts by this column with the
        // newest first.
        this.timestamp = System.currentTimeMillis();
    }

}
