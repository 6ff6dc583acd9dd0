/*
 * Provides the fields shared by stored records. These are a random UUID id, a creation timestamp,
 * the creator's uid, an allow list of strings, modification and sync times, a validity flag and a
 * type tag. The constructor fills id and timestamp from the moment of creation. modificado and
 * syncdate keep the Java default 0, and nothing in this class updates them. String and list
 * setters throw on null.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public class BitacoraBase {

    /**
     * Held by reference: getAllow returns this very list and setAllow stores the caller's list, so
     * changes made through either reference alter this record.
     */
    private List<String> allow;
    private long timestamp;
    private String _id;
    private String creator_uid;
    private long modificado;
    private long syncdate;
    private boolean valid;
    private String type;

    /**
     * Each instance gets a new random _id and the current epoch-millisecond time. Two records
     * built this way differ in id unless set_id overrides one of them.
     */
    public BitacoraBase() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        this._id = uuid;
        this.timestamp = new Date().getTime();
        this.creator_uid = "";
        this.allow = new ArrayList();
        // Records start valid; only setValid(false) clears the flag.
        this.valid = true;
        this.type = "";
    }

    public final List<String> getAllow() {
        return this.allow;
    }

    public final String getCreator_uid() {
        return this.creator_uid;
    }

    public final long getModificado() {
        return this.modificado;
    }

    public final long getSyncdate() {
        return this.syncdate;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getValid() {
        return this.valid;
    }

    public final String get_id() {
        return this._id;
    }

    public final void setAllow(List<String> allow) {
        Intrinsics.checkNotNullParameter(allow, "<set-?>");
        this.allow = allow;
    }

    public final void setCreator_uid(String creator_uid) {
        Intrinsics.checkNotNullParameter(creator_uid, "<set-?>");
        this.creator_uid = creator_uid;
    }

    public final void setModificado(long modificado) {
        this.modificado = modificado;
    }

    public final void setSyncdate(long syncdate) {
        this.syncdate = syncdate;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setValid(boolean valid) {
        this.valid = valid;
    }

    public final void set_id(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this._id = id;
    }
}
