/*
 * Turns log items into simple display records with an id, a type, a message and a photo list,
 * filling type and message only for items of type nota.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Pimp {

   public static final Pimp.Companion Companion = new Pimp.Companion();
   private String _id;
   private String type;
   private String mensage;
   private List<String> fotos;


   public final List<String> getFotos() {
      return this.fotos;
   }

   public final void setFotos(List<String> fotos) {
      this.fotos = fotos;
   }

   public final String getMensage() {
      return this.mensage;
   }

   public final void setMensage(String mensage) {
      this.mensage = mensage;
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      this.type = type;
   }

   public final String get_id() {
      return this._id;
   }

   public final void set_id(String _id) {
      this._id = _id;
   }

    public static final class Companion {
        public final List<Pimp> construirItemes(List<? extends BitaItem> list) {
            // Builds one record per item, in list order.
            List<Pimp> l = new ArrayList<>();

            for (BitaItem item : list) {
                l.add(new Pimp(item));
            }

            return l;
        }

        private Companion() { }
    }

   public Pimp(BitaItem item) { 
      super();
      // Every record gets a fresh random UUID, so building twice from the same item gives
      // different ids.
      String uuid = UUID.randomUUID().toString();
      this._id = uuid;
      this.type = "";
      this.mensage = "";
      this.fotos = (List)(new ArrayList());
      // Any other item type leaves type and message empty, and the photo list is never filled
      // here.
      if(Intrinsics.areEqual(item.getType(), "nota")) {
         this.type = "nota";
         this.mensage = item.asNota().getContenido();
      }
   }

}
