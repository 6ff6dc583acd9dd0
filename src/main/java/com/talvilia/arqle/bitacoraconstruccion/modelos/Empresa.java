/*
 * Company record extending BitacoraBase, with code, colour, description, address, initials, phone,
 * an id string, a Persona in charge and a Foto logo; the string and object setters reject null.
 * Companion.initialize builds a new Empresa filled from the currently signed-in Firebase user, and
 * the static initialize simply forwards to it. With no signed-in user, the result keeps only the
 * field defaults.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraBase;

import app.bitacora.data.CloudStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Empresa extends BitacoraBase {
    public static final Companion Companion = new Companion(null);
    private String codigo = "";
    /**
     * Default colour, given as hex RGB text.
     */
    private String color = "#0f1722";
    private String descripcion = "";
    private String direccion = "";
    /**
     * encargado and logo are created up front so initialize and other callers can write into them
     * without null checks.
     */
    private Persona encargado = new Persona();
    /**
     * This id is separate from the inherited _id that EmpresaKt.toData stores, and initialize sets
     * neither of them.
     */
    private String id = "";
    private Foto logo = new Foto();
    private String siglas = "";
    private String telefono = "";

    /** Para los llamadores en Kotlin, que escriben Empresa.initialize(). */
    public static Empresa initialize() {
        return Companion.initialize();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Empresa initialize() {
            Empresa empresa = new Empresa();
            FirebaseAuth instance = FirebaseAuth.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAuth.getInstance()");
            // getCurrentUser is null when nobody is signed in, and then every step below is
            // skipped.
            FirebaseUser user = instance.getCurrentUser();
            if (user != null) {
                String uid = user.getUid();
                Intrinsics.checkNotNullExpressionValue(uid, "user.uid");
                // The same uid becomes both creator_uid here and the encargado's _id below, so the
                // person in charge starts as the creator.
                empresa.setCreator_uid(uid);
                // A null email or name is left empty.
                empresa.getEncargado().setEmail(user.getEmail() != null ? user.getEmail() : "");
                empresa.getEncargado().setNombres(user.getDisplayName() != null ? user.getDisplayName() : "");
                // Held as a Base because set_id is reached through that type.
                Base encargado = empresa.getEncargado();
                String encargadoUid = user.getUid();
                Intrinsics.checkNotNullExpressionValue(encargadoUid, "it.uid");
                encargado.set_id(encargadoUid);
                Uri photoUrl = user.getPhotoUrl();
                // Without a profile photo the logo keeps its empty URL and inCloud stays false.
                if (photoUrl != null) {
                    // getLogo returns a Foto held as a Documento, where setUrl and setInCloud are
                    // declared.
                    Documento logo = empresa.getLogo();
                    String uri = photoUrl.toString();
                    Intrinsics.checkNotNullExpressionValue(uri, "it.toString()");
                    logo.setUrl(uri);
                    // Marks the logo as already remote, since its URL is the user's photo address
                    // and not a local file.
                    empresa.getLogo().setInCloud(true);
                }
            }
            return empresa;
        }

        /**
         * Only delegates to the private constructor; it creates the single Companion held in the
         * static field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getCodigo() {
        return this.codigo;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final String getDireccion() {
        return this.direccion;
    }

    public final Persona getEncargado() {
        return this.encargado;
    }

    public final String getId() {
        return this.id;
    }

    public final Foto getLogo() {
        return this.logo;
    }

    public final String getSiglas() {
        return this.siglas;
    }

    public final String getTelefono() {
        return this.telefono;
    }

    public final void setCodigo(String codigo) {
        Intrinsics.checkNotNullParameter(codigo, "<set-?>");
        this.codigo = codigo;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setDescripcion(String descripcion) {
        Intrinsics.checkNotNullParameter(descripcion, "<set-?>");
        this.descripcion = descripcion;
    }

    public final void setDireccion(String direccion) {
        Intrinsics.checkNotNullParameter(direccion, "<set-?>");
        this.direccion = direccion;
    }

    public final void setEncargado(Persona encargado) {
        Intrinsics.checkNotNullParameter(encargado, "<set-?>");
        this.encargado = encargado;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLogo(Foto logo) {
        Intrinsics.checkNotNullParameter(logo, "<set-?>");
        this.logo = logo;
    }

    public final void setSiglas(String siglas) {
        Intrinsics.checkNotNullParameter(siglas, "<set-?>");
        this.siglas = siglas;
    }

    public final void setTelefono(String telefono) {
        Intrinsics.checkNotNullParameter(telefono, "<set-?>");
        this.telefono = telefono;
    }
}
