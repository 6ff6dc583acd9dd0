/*
 * Adds a member list to Documento. The list starts empty, and the setter stores the given list
 * reference as is, even if it is null.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.ArrayList;
import java.util.List;

public final class Team extends Documento {
    private List<TeamMember> equipo = new ArrayList<>();

    public final List<TeamMember> getEquipo() {
        return this.equipo;
    }

    public final void setEquipo(List<TeamMember> list) {
        this.equipo = list;
    }
}
