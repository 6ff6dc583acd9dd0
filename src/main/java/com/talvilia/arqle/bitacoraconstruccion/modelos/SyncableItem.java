/*
 * Base record for items that carry project, entry and company ids, an allow list of strings,
 * photos, a note, a type tag, privacy and validity flags, and creation and modification times. The
 * constructor fills every field so a new item is usable at once: a random id, the current time,
 * valid set to true, empty strings and empty lists. Everything else is plain get and set with no
 * checks.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import app.common.util.time.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SyncableItem {
    private List<String> allow;
    private String creator_uid;
    private String empresaId;
    private String entradaId;
    private List<Foto> fotos;
    private long modificado;
    private String nota;
    /**
     * Left false by the constructor; only valid is switched on there.
     */
    private boolean privado;
    private String projectId;
    private long timestamp;
    private String tipo;
    private boolean valid;
    private String _id;

    public SyncableItem() {
        // Each construction draws a fresh random UUID, so an item meant to stand for an existing
        // one must have its id replaced through set_id.
        this._id = UUID.randomUUID().toString();
        this.timestamp = TimeUtil.nowMillis();
        // The clock is read twice, so timestamp and modificado on a new item may differ by a
        // millisecond.
        this.modificado = TimeUtil.nowMillis();
        this.valid = true;
        this.projectId = "";
        this.entradaId = "";
        this.empresaId = "";
        this.tipo = "";
        // Lists start as empty mutable ArrayLists, so callers can add straight to the returned
        // list, as crearFirma does with getFotos().
        this.allow = new ArrayList();
        this.creator_uid = "";
        this.nota = "";
        this.fotos = new ArrayList();
    }

    public final List<String> getAllow() {
        return this.allow;
    }

    public final String getCreator_uid() {
        return this.creator_uid;
    }

    public final String getEmpresaId() {
        return this.empresaId;
    }

    public final String getEntradaId() {
        return this.entradaId;
    }

    public final List<Foto> getFotos() {
        return this.fotos;
    }

    public final long getModificado() {
        return this.modificado;
    }

    public final String getNota() {
        return this.nota;
    }

    public final boolean getPrivado() {
        return this.privado;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTipo() {
        return this.tipo;
    }

    public final boolean getValid() {
        return this.valid;
    }

    public final String get_id() {
        return this._id;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public final void setAllow(List<String> allow) {
        this.allow = allow;
    }

    public final void setCreator_uid(String creatorUid) {
        this.creator_uid = creatorUid;
    }

    public final void setEmpresaId(String empresaId) {
        this.empresaId = empresaId;
    }

    public final void setEntradaId(String entradaId) {
        this.entradaId = entradaId;
    }

    public final void setFotos(List<Foto> fotos) {
        this.fotos = fotos;
    }

    public final void setModificado(long modificado) {
        this.modificado = modificado;
    }

    public final void setNota(String nota) {
        this.nota = nota;
    }

    public final void setPrivado(boolean privado) {
        this.privado = privado;
    }

    public final void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    public final void set_id(String id) {
        this._id = id;
    }
}
