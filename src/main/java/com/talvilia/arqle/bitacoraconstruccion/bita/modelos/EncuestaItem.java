/*
 * Holds one survey question together with its answer. The question side has an id, a behavior
 * string, a label, a description, a type that defaults to "bool", selectable options and tags. The
 * answer side has the value, a note, photos and who filled it in. The copy constructor keeps the
 * question side of an existing item and leaves the answer side empty, so it can serve as a blank
 * form for the same question. List fields are held by reference, and every setter except
 * setTimestamp throws on null.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class EncuestaItem {
  /**
   * Neither constructor sets this, so it stays 0 until setTimestamp is called.
   */
  private long timestamp;
  private String _id;
  private String behavior;
  private String etiqueta;
  private String descripcion;
  private String llenado_por;
  private String llenado_por_uid;
  /**
   * Starts as "bool"; nothing in this class checks it against select_itemes.
   */
  private String type;
  /**
   * Options a user can pick from; the copy constructor shares this list object with its source
   * rather than copying it.
   */
  private List<String> select_itemes;
  private List<String> tags;
  private List<String> fotos;
  private String valor;
  private String nota;

  /**
   * Every string except type starts empty, and each of the three lists starts as its own new
   * ArrayList. A new item therefore has a random id and no answer.
   */
  public EncuestaItem() {
    super();
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
    this._id = uuid;
    this.behavior = "";
    this.etiqueta = "";
    this.descripcion = "";
    this.llenado_por = "";
    this.llenado_por_uid = "";
    this.type = "bool";
    this.select_itemes = (List)(new ArrayList());
    this.tags = (List)(new ArrayList());
    this.fotos = (List)(new ArrayList());
    this.valor = "";
    this.nota = "";
  }

  public final String getBehavior() {
    return this.behavior;
  }

  public final String getDescripcion() {
    return this.descripcion;
  }

  public final String getEtiqueta() {
    return this.etiqueta;
  }

  public final List<String> getFotos() {
    return this.fotos;
  }

  public final String getLlenado_por() {
    return this.llenado_por;
  }

  public final String getLlenado_por_uid() {
    return this.llenado_por_uid;
  }

  public final String getNota() {
    return this.nota;
  }

  public final List<String> getSelect_itemes() {
    return this.select_itemes;
  }

  public final List<String> getTags() {
    return this.tags;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final String getType() {
    return this.type;
  }

  public final String getValor() {
    return this.valor;
  }

  public final String get_id() {
    return this._id;
  }

  public final void setBehavior(String behavior) {
    Intrinsics.checkNotNullParameter(behavior, "<set-?>");
    this.behavior = behavior;
  }

  public final void setDescripcion(String descripcion) {
    Intrinsics.checkNotNullParameter(descripcion, "<set-?>");
    this.descripcion = descripcion;
  }

  public final void setEtiqueta(String etiqueta) {
    Intrinsics.checkNotNullParameter(etiqueta, "<set-?>");
    this.etiqueta = etiqueta;
  }

  public final void setFotos(List<String> fotos) {
    Intrinsics.checkNotNullParameter(fotos, "<set-?>");
    this.fotos = fotos;
  }

  public final void setLlenado_por(String llenado_por) {
    Intrinsics.checkNotNullParameter(llenado_por, "<set-?>");
    this.llenado_por = llenado_por;
  }

  public final void setLlenado_por_uid(String llenado_por_uid) {
    Intrinsics.checkNotNullParameter(llenado_por_uid, "<set-?>");
    this.llenado_por_uid = llenado_por_uid;
  }

  public final void setNota(String nota) {
    Intrinsics.checkNotNullParameter(nota, "<set-?>");
    this.nota = nota;
  }

  public final void setSelect_itemes(List<String> select_itemes) {
    Intrinsics.checkNotNullParameter(select_itemes, "<set-?>");
    this.select_itemes = select_itemes;
  }

  public final void setTags(List<String> tags) {
    Intrinsics.checkNotNullParameter(tags, "<set-?>");
    this.tags = tags;
  }

  public final void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public final void setType(String type) {
    Intrinsics.checkNotNullParameter(type, "<set-?>");
    this.type = type;
  }

  public final void setValor(String valor) {
    Intrinsics.checkNotNullParameter(valor, "<set-?>");
    this.valor = valor;
  }

  public final void set_id(String id) {
    Intrinsics.checkNotNullParameter(id, "<set-?>");
    this._id = id;
  }

  /**
   * Builds an unanswered copy. It keeps the source's _id, behavior, etiqueta, type, select_itemes
   * and tags, and leaves descripcion, llenado_por, llenado_por_uid, fotos, valor, nota and
   * timestamp at their defaults. For example, a source with valor "si" and two fotos yields a copy
   * with valor "" and an empty fotos list.
   */
  public EncuestaItem(EncuestaItem item) {
    super();
    // Throws on a null source before any field is touched.
    Intrinsics.checkNotNullParameter(item, "item");
    String uuid = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
    this._id = uuid;
    this.behavior = "";
    this.etiqueta = "";
    this.descripcion = "";
    this.llenado_por = "";
    this.llenado_por_uid = "";
    this.type = "bool";
    // The defaults are filled first, so the fields not copied below get the same values as under
    // the no-argument constructor.
    this.select_itemes = (List)(new ArrayList());
    this.tags = (List)(new ArrayList());
    this.fotos = (List)(new ArrayList());
    this.valor = "";
    this.nota = "";
    // Replaces the UUID generated above, so the copy and its source share one _id.
    this._id = item.get_id();
    this.behavior = item.getBehavior();
    this.etiqueta = item.getEtiqueta();
    this.type = item.getType();
    // These two lists are assigned by reference. Adding a tag or option through the copy also adds
    // it to the source, and the reverse holds too.
    this.select_itemes = item.getSelect_itemes();
    this.tags = item.getTags();
  }
}
