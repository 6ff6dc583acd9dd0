/*
 * Holds the fields every stored record shares: a random UUID _id, creation and modification marks,
 * a valid flag, and project and company ids. The constructor fills all of them so a new object is
 * ready to save, subclasses inherit final getters and setters, and md5 hashes the object's Gson
 * form.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import app.common.time.util.Clock;
import app.ui.BitaUtils;
import com.google.gson.Gson;

import java.util.UUID;

public class Base {

    /**
     * id de la tabla
     */
    private String _id;

    private long timestamp;

    /***
     * Marca de modificación
     */
    private long modificado;

    /**
     * Estado del registro
     */
    private boolean valid;

    /**
     * proyecto al que pertenece el registro
     */
    private String projectId;

    private String empresaId;

    /**
     * The two marks come from separate Clock.now() calls; projectId and empresaId start as empty
     * strings, not null.
     */
    public Base() {
        this._id = UUID.randomUUID().toString();
        this.timestamp = Clock.now();
        this.modificado = Clock.now();
        this.valid = true;
        this.projectId = "";
        this.empresaId = "";
    }

    /**
     * Only an empty _id counts as not ok; a null _id still returns true because "".equals(null) is
     * false.
     */
    public boolean isOk() {
        return !"".equals(this._id);
    }

    public final String getEmpresaId() {
        return this.empresaId;

    }

    public final void setEmpresaId(String id) {
        this.empresaId = id;
    }

    public final long getModificado() {
        return modificado;
    }

    public final void setModificado(long modificado) {
        this.modificado = modificado;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public final void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final boolean getValid() {
        return this.valid;
    }

    public final void setValid(boolean val) {
        this.valid = val;
    }

    public final String get_id() {
        return this._id;
    }

    public final void set_id(String id) {
        this._id = id;
    }

    /**
     * Gson serialises the runtime object, so fields of a subclass are part of the hashed JSON and
     * any change to them changes the input passed to BitaUtils.md5.
     */
    public final String md5() {
        return BitaUtils.md5(new Gson().toJson(this));
    }

}
