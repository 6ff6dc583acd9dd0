/*
 * Holds a list helper that returns the position of the first element a predicate accepts.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BaseKt {
   // Índice del primer elemento que cumple cb, o -1 si no hay ninguno
   public static final <T> int findIndex(List<T> list, Function1<? super T, Boolean> cb) {
      Iterator<T> iterator = list.iterator();
      T match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }
         match = iterator.next();
      } while (!cb.invoke(match));
      // The position is looked up again with indexOf, which returns the first equal element; e.g.
      // ["x","y"] with cb testing for "y" gives 1.
      if (match != null) {
         return list.indexOf(match);
      }
      return -1;
   }
}
