/*
 * Static helpers for Proyecto. Clean drops every project whose empty() check holds. toData
 * flattens one project into a ProyectoData row that keeps a few columns plus the whole object as
 * Gson JSON. toProyecto rebuilds the project from that JSON alone.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProyectosKt {
    public static final List<Proyecto> Clean(List<Proyecto> proyectos) {
        // Builds and returns a new list, leaving the input unchanged; an empty input gives an
        // empty list.
        ArrayList list = new ArrayList();
        Iterator<Proyecto> it = proyectos.iterator();
        while (it.hasNext()) {
            Proyecto next = it.next();
            if (!next.empty()) {
                list.add(next);
            }
        }
        return list;
    }

    public static final ProyectoData toData(Proyecto proyecto) {
        // Because the full object is serialised into the json column, toProyecto never reads the
        // other columns back.
        return new ProyectoData(proyecto.get_id(), proyecto.getTimestamp(), proyecto.getModificado(), proyecto.getValid(), proyecto.getDescripcion(), proyecto.getEmpresa().get_id(), new Gson().toJson(proyecto), proyecto.getSyncdate());
    }

    public static final Proyecto toProyecto(ProyectoData proyectoData) {
        return new Gson().fromJson(proyectoData.getJson(), Proyecto.class);
    }
}
