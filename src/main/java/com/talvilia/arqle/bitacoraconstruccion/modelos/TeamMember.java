/*
 * A single member entry. Text fields default to empty strings, status defaults to "active", and
 * timestamp defaults to the creation time in milliseconds.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.Date;

public final class TeamMember {

    private String uid = "";

    private String email = "";

    private String nombres = "";

    /**
     * Set when the object is constructed, in milliseconds since the epoch. Because the field is a
     * boxed Long, setTimestamp can store null.
     */
    private Long timestamp = Long.valueOf(new Date().getTime());

    /**
     * Each new member starts as "active" until setStatus changes it.
     */
    private String status = "active";

    public final String getEmail() {
        return this.email;
    }

    public final String getNombres() {
        return this.nombres;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setNombres(String str) {
        this.nombres = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setTimestamp(Long l) {
        this.timestamp = l;
    }

    public final void setUid(String str) {
        this.uid = str;
    }
}
