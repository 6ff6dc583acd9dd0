/*
 * Holds the profile fields of one user: name, picture, two separate id fields and email. Every
 * field starts as the empty string, and each setter throws on null. Values set through this class
 * therefore stay non-null.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import kotlin.jvm.internal.Intrinsics;

public final class BitaUser {
  private String name = "";
  private String picture = "";
  /**
   * user_id and uid are independent fields; nothing in this class keeps them in step.
   */
  private String user_id = "";
  private String email = "";
  private String uid = "";

  public BitaUser() {
  }

  public final String getEmail() {
    return this.email;
  }

  public final void setEmail(String email) {
    Intrinsics.checkNotNullParameter(email, "<set-?>");
    this.email = email;
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(String name) {
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final String getPicture() {
    return this.picture;
  }

  public final void setPicture(String picture) {
    Intrinsics.checkNotNullParameter(picture, "<set-?>");
    this.picture = picture;
  }

  public final String getUid() {
    return this.uid;
  }

  public final void setUid(String uid) {
    Intrinsics.checkNotNullParameter(uid, "<set-?>");
    this.uid = uid;
  }

  public final String getUser_id() {
    return this.user_id;
  }

  public final void setUser_id(String user_id) {
    Intrinsics.checkNotNullParameter(user_id, "<set-?>");
    this.user_id = user_id;
  }
}
