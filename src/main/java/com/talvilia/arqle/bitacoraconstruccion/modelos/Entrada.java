/*
 * Represents one dated log entry of a project: its notes, contractor hours, photos, climate
 * readings and an optional signature. Three constructors build an entry from defaults, from a
 * project and a day, or from a Reporte, and reporte() goes back the other way with only the header
 * fields. Persist starts a later day's entry from an existing one, getEmpty and isOk decide
 * whether an entry has real content, and clean drops invalid notes and contractors. hash and
 * getHash give MD5 fingerprints, the first over chosen content fields and the second over the
 * whole Gson serialization.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import android.net.Uri;

import app.ui.BitaUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Entrada extends Base {

    public static final Companion Companion = new Companion();
    /**
     * Signature attachment; it may be null, and hash() reads its photo URLs only when it and its
     * photo list are both set.
     */
    private SyncableItem firma;
    /**
     * Separate from the value of get_id(); every constructor leaves it empty and only setId
     * changes it.
     */
    private String id;
    private long syncdate;
    private String descripcion;
    private long fecha;
    /**
     * Compact day key; the project constructor writes it as ddMMyy and folds it into the id.
     */
    private String short_fecha;
    private List<Nota> notas;
    private List<Contratistas> contratistas;
    private List<Foto> fotos;
    private String proyectoId;
    private Proyecto proyecto;
    /**
     * Taken as the same list object from a Reporte, and handed back the same way by reporte().
     */
    private List<Clima> informacion_climatica;
    private String creator_uid;
    private List<String> allow;

    /**
     * Defaults are set first, then fecha, short_fecha and both project id fields are overwritten
     * from p and d.
     */
    public Entrada(Proyecto p, Date d) {

        this.id = "";
        this.syncdate = System.currentTimeMillis();
        this.descripcion = "";
        this.fecha = System.currentTimeMillis();
        this.short_fecha = UtilKt.getEntradaId(new Date());
        this.notas = (new ArrayList());
        this.contratistas = (new ArrayList());
        this.fotos = (new ArrayList());
        this.proyectoId = "";
        this.proyecto = new Proyecto();
        this.informacion_climatica = (new ArrayList());
        this.creator_uid = "";
        this.allow = (new ArrayList());
        this.fecha = d.getTime();
        this.short_fecha = UtilKt.format(d, "ddMMyy");
        this.proyectoId = p.get_id();
        this.setProjectId(p.get_id());
        // With nobody signed in to Firebase Auth, String.valueOf receives null and stores the text
        // null, not an empty string.
        FirebaseAuth authApp = FirebaseAuth.getInstance();
        FirebaseUser user = authApp.getCurrentUser();
        this.creator_uid = String.valueOf(user != null ? user.getUid() : null);
        // The id is the MD5 of the project id followed by the ddMMyy key, so the same project and
        // day always give the same id.
        this.set_id(BitaUtils.md5(p.get_id() +this.short_fecha));
        this.proyecto = p;
    }

    public final SyncableItem getFirma() {
        return this.firma;
    }

    public final void setFirma(SyncableItem firma) {
        this.firma = firma;
    }

    /**
     * Only the header comes from the Reporte: id, timestamp, both dates, project id and climate
     * list. Notes, photos, contractors and the project object keep their empty defaults.
     */
    public Entrada(Reporte reporte) {

        this.id = "";
        this.syncdate = System.currentTimeMillis();
        this.descripcion = "";
        this.fecha = System.currentTimeMillis();
        this.short_fecha = UtilKt.getEntradaId(new Date());
        this.notas = (new ArrayList());
        this.contratistas = (new ArrayList());
        this.fotos = (new ArrayList());
        this.proyectoId = "";
        this.proyecto = new Proyecto();
        this.informacion_climatica = (new ArrayList());
        this.creator_uid = "";
        this.allow = (new ArrayList());
        this.set_id(reporte.get_id());
        this.setTimestamp(reporte.getTimestamp());
        this.fecha = reporte.getFecha();
        this.short_fecha = reporte.getFechaCorta();
        this.proyectoId = reporte.getProjectId();
        this.setProjectId(reporte.getProjectId());
        this.informacion_climatica = reporte.getClima();
    }

    /**
     * The returned photo is the object stored in fotos, so later changes to it show in the entry.
     */
    public final Foto addFoto(Uri i) {
        Foto foto = new Foto();
        foto.setProjectId(this.proyectoId);
        String uri = i.toString();
        foto.setUrl(uri);
        this.fotos.add(foto);
        return foto;
    }

    public final long getFecha() {
        return this.fecha;
    }

    public final List<Contratistas> getContratistas() {
        return this.contratistas;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final String getShort_fecha() {
        return this.short_fecha;
    }

    public final List<Nota> getNotas() {
        return this.notas;
    }

    public final String getProyectoId() {
        return this.proyectoId;
    }

    public final void setProyectoId(String proyectoId) {
        this.proyectoId = proyectoId;
    }

    public final void setProyecto(Proyecto proyecto) {
        this.proyecto = proyecto;
    }

    public final List<String> getAllow() {
        return this.allow;
    }

    public final void setSyncdate(long syncdate) {
        this.syncdate = syncdate;
    }

    public final List<Foto> getFotos() {
        return this.fotos;
    }

    public final void setFecha(long fecha) {
        this.fecha = fecha;
    }

    public final void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public final void setShort_fecha(String short_fecha) {
        this.short_fecha = short_fecha;
    }

    public final void setNotas(List<Nota> notas) {
        this.notas = notas;
    }

    public final void setContratistas(List<Contratistas> contratistas) {
        this.contratistas = contratistas;
    }

    public final void setFotos(List<Foto> fotos) {
        this.fotos = fotos;
    }

    public final Proyecto getProyecto() {
        return this.proyecto;
    }

    public final List<Clima> getInformacion_climatica() {
        return this.informacion_climatica;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Notes, photos and description of e are not carried over. Only contractors whose total is
         * above zero are kept: totals of 3 and 0 give a single copy.
         */
        public final Entrada Persist(Entrada e, Date d) {
            Entrada entrada = new Entrada(e.getProyecto(), d);
            List<Contratistas> entrada_contratista = new ArrayList<>();

            for (Contratistas it : e.getContratistas()) {
                if (it.getTotal() > 0) {
                    entrada_contratista.add(it);
                }
            }

            // Only the description and hours of each contractor are carried over
            Collection<Contratistas> copias = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entrada_contratista, 10));

            for (Contratistas it : entrada_contratista) {
                Contratistas copia = new Contratistas();
                copia.setDescripcion(it.getDescripcion());
                copia.setHoras(it.getHoras());
                copias.add(copia);
            }

            entrada.setContratistas(CollectionsKt.toMutableList(copias));
            return entrada;
        }

    }

    @Override
    public boolean isOk() {
        // An empty entry is never ok; otherwise Base decides.
        return this.getEmpty() ? false : super.isOk();
    }

    /**
     * True only when no note passes validar, no contractor has both a non-empty description and a
     * nonzero total, the description is empty and there are no photos. One valid note is enough to
     * return false without checking the rest. Contractors are judged here by description and
     * total, not by their own validar as in clean.
     */
    public final boolean getEmpty() {
        List<Nota> notasValidas = new ArrayList<>();
        for (Nota nota : this.notas) {
            if (nota.validar()) {
                notasValidas.add(nota);
            }
        }
        if (notasValidas.size() == 0) {
            List<Contratistas> contratistasValidos = new ArrayList<>();
            for (Contratistas contratista : this.contratistas) {
                if (!Intrinsics.areEqual(contratista.getDescripcion(), "") && contratista.getTotal() != 0.0) {
                    contratistasValidos.add(contratista);
                }
            }
            if (contratistasValidos.size() == 0 && Intrinsics.areEqual(this.descripcion, "") && this.fotos.size() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the default time zone and locale, so fields such as the day of month follow that zone.
     */
    public final Calendar calendar() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(this.fecha));
        return c;
    }

    /**
     * Refills this entry's existing lists rather than replacing them, so other holders of these
     * lists see the new contents, and the items themselves are shared with e.
     */
    public final Entrada apply(Entrada e) {
        this.fotos.clear();
        this.fotos.addAll((Collection) e.fotos);
        this.notas.clear();
        this.notas.addAll((Collection) e.notas);
        this.contratistas.clear();
        this.contratistas.addAll((Collection) e.contratistas);
        return this;
    }

    /**
     * Keeps the surviving items in their original order in new lists, so earlier references to the
     * old lists still hold the dropped items.
     */
    public final Entrada clean() {
        List<Nota> notasValidas = new ArrayList<>();
        for (Nota nota : this.notas) {
            if (nota.validar()) {
                notasValidas.add(nota);
            }
        }
        this.notas = CollectionsKt.toMutableList(notasValidas);
        List<Contratistas> contratistasValidos = new ArrayList<>();
        for (Contratistas contratista : this.contratistas) {
            if (contratista.validar()) {
                contratistasValidos.add(contratista);
            }
        }
        this.contratistas = CollectionsKt.toMutableList(contratistasValidos);
        return this;
    }

    public final String getCreator_uid() {
        return this.creator_uid;
    }

    // Hash of the JSON list of the values that make up the entry's content
    public final String hash() {
        // The order is fixed: date and id, then photo URLs, then note titles, descriptions and
        // types as three runs, then contractor descriptions, amounts and hours, then signature
        // URLs and project and company fields. Reordering any of these changes every hash.
        List<Object> l = new ArrayList<>();
        l.add(this.fecha);
        l.add(this.get_id());

        Collection<Object> fotoUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.fotos, 10));
        for (Foto foto : this.fotos) {
            fotoUrls.add(foto.getUrl());
        }
        l.addAll(fotoUrls);

        Collection<Object> notaTitulos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.notas, 10));
        for (Nota nota : this.notas) {
            notaTitulos.add(nota.getTitulo());
        }
        l.addAll(notaTitulos);

        Collection<Object> notaDescripciones = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.notas, 10));
        for (Nota nota : this.notas) {
            notaDescripciones.add(nota.getDescripcion());
        }
        l.addAll(notaDescripciones);

        Collection<Object> notaTipos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.notas, 10));
        for (Nota nota : this.notas) {
            notaTipos.add(nota.getTipo());
        }
        l.addAll(notaTipos);

        Collection<Object> contratistaDescripciones = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.contratistas, 10));
        for (Contratistas contratista : this.contratistas) {
            contratistaDescripciones.add(contratista.getDescripcion());
        }
        l.addAll(contratistaDescripciones);

        Collection<Object> contratistaCantidades = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.contratistas, 10));
        for (Contratistas contratista : this.contratistas) {
            contratistaCantidades.add(contratista.getCantidad());
        }
        l.addAll(contratistaCantidades);

        Collection<Object> contratistaHoras = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.contratistas, 10));
        for (Contratistas contratista : this.contratistas) {
            contratistaHoras.add(contratista.getHoras());
        }
        l.addAll(contratistaHoras);

        SyncableItem firma = this.firma;
        if (firma != null) {
            Iterable<Foto> firmaFotos = firma.getFotos();
            if (firmaFotos != null) {
                Collection<Object> firmaUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firmaFotos, 10));
                for (Foto foto : firmaFotos) {
                    firmaUrls.add(foto.getUrl());
                }
                l.addAll(firmaUrls);
            }
        }

        l.add(this.proyecto.getDescripcion());
        // Hashing needs the project's company and that company's logo to be present.
        l.add(this.proyecto.getEmpresa().getDescripcion());
        l.add(this.proyecto.getEmpresa().getColor());
        l.add(this.proyecto.getEmpresa().getLogo().getUrl());
        String json = new Gson().toJson(l);
        return BitaUtils.md5(json);
    }

    public final String getId() {
        return this.id;
    }

    public final long getSyncdate() {
        return this.syncdate;
    }

    /**
     * Unlike hash(), this covers every field Gson serializes, including syncdate, creator_uid and
     * the nested project, so any change to them changes the result.
     */
    public final String getHash() {
        String big = new Gson().toJson(this);
        return BitaUtils.md5(big);
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setAllow(List<String> allow) {
        this.allow = allow;
    }

    public final void setCreator_uid(String creator_uid) {
        this.creator_uid = creator_uid;
    }

    public final void setInformacion_climatica(List<Clima> informacion_climatica) {
        this.informacion_climatica = informacion_climatica;
    }

    /**
     * Mirrors the Reporte constructor. The climate list is shared rather than copied, and notes,
     * photos and contractors are not carried over.
     */
    public final Reporte reporte() {
        Reporte item = new Reporte();
        item.set_id(this.get_id());
        item.setProjectId(this.proyectoId);
        item.setFechaCorta(this.short_fecha);
        item.setFecha(this.fecha);
        item.setTimestamp(this.getTimestamp());
        item.setModificado(this.getModificado());
        item.setClima(this.informacion_climatica);
        return item;
    }

    /**
     * Gson uses this no-arg constructor when reading an entry back, so fields absent from the JSON
     * keep these defaults and firma stays null.
     */
    public Entrada() {

        this.id = "";
        this.syncdate = System.currentTimeMillis();
        this.descripcion = "";
        this.fecha = System.currentTimeMillis();
        this.short_fecha = UtilKt.getEntradaId(new Date());
        this.notas = (new ArrayList());
        this.contratistas = (new ArrayList());
        this.fotos = (new ArrayList());
        this.proyectoId = "";
        this.proyecto = new Proyecto();
        this.informacion_climatica = (new ArrayList());
        this.creator_uid = "";
        this.allow = (new ArrayList());
    }

}
