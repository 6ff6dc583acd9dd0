/*
 * A person record with contact fields plus hour and price amounts; it can be filled from a
 * Firebase user and is ok only when it has an email.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class Persona extends Base {
   private double horas;
   private double precio;
   private String nombres;
   private String apellidos;
   private String email;
   private String numero;
   private String telefono;
   private String personaRef;

   public final double getHoras() {
      return this.horas;
   }

   public final void setHoras(double horas) {
      this.horas = horas;
   }

   public final String getEmail() {
      return this.email;
   }

   public final void setEmail(String email) {
      this.email = email;
   }

   public final double getPrecio() {
      return this.precio;
   }

   public final void setPrecio(double precio) {
      this.precio = precio;
   }

   public final String getPersonaRef() {
      return this.personaRef;
   }

   public final void setPersonaRef(String personaRef) {
      this.personaRef = personaRef;
   }

   public final String getNumero() {
      return this.numero;
   }

   public final void setNumero(String numero) {
      this.numero = numero;
   }

   public final String getNombres() {
      return this.nombres;
   }

   public final void setNombres(String nombres) {
      this.nombres = nombres;
   }

   public final String getApellidos() {
      return this.apellidos;
   }

   public final void setApellidos(String apellidos) {
      this.apellidos = apellidos;
   }

   public final String getTelefono() {
      return this.telefono;
   }

   public final void setTelefono(String telefono) {
      this.telefono = telefono;
   }

   @Override
   public boolean isOk() {
      // An empty email fails at once; any other value, null included, is passed on to Base.
      return Intrinsics.areEqual(this.email, "") ? false : super.isOk();
   }

   public Persona(FirebaseUser user) {


      // Every text field starts empty, so a record built without a user has an empty email and
      // fails isOk.
      this.nombres = "";
      this.apellidos = "";
      this.email = "";
      this.numero = "";
      this.telefono = "";
      this.personaRef = "";
      if(user != null) {
         // String.valueOf turns a missing email into the text null, which is not empty and so
         // passes the email check in isOk.
         this.email = String.valueOf(user.getEmail());
         // The display name is copied only when present; otherwise nombres stays empty.
         if(user.getDisplayName() != null) {
            this.nombres = String.valueOf(user.getDisplayName());
         }
      }

   }

   public Persona() {

      this((FirebaseUser)null);
   }
}
