/*
 * Keeps an ordered list of two-argument callbacks and calls each one with the same pair on invoke.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class Evento2<T, S> {
   private final List<Function2<T, S, Unit>> _listeners = (List)(new ArrayList());

   public final void plusAssign(Function2<? super T, ? super S, Unit> cb) {
      this._listeners.add((Function2<T, S, Unit>) cb);
   }

   public final void minusAssign(Function2<? super T, ? super S, Unit> cb) {
      // Removes the first registered callback equal to cb; one added twice stays once.
      this._listeners.remove(cb);
   }

    public final void invoke(T d, S e) {
        for (Function2<T, S, Unit> listener : this._listeners) {
            listener.invoke(d, e);
        }

    }
}
