/*
 * Builds a private SyncableItem tagged "firma" for an entry. It takes the project, company, id and
 * allow list from the entry, adds the given photo and stamps the uid of the signed-in Firebase
 * user.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public final class SyncableItemKt {
    public static final SyncableItem crearFirma(Entrada entrada, Foto foto) {
        entrada.set_id(entrada.get_id());
        SyncableItem syncableItem = new SyncableItem();
        syncableItem.setProjectId(entrada.getProyectoId());
        syncableItem.setEmpresaId(entrada.getEmpresaId());
        syncableItem.setEntradaId(entrada.get_id());
        FirebaseAuth instance = FirebaseAuth.getInstance();
        FirebaseUser currentUser = instance.getCurrentUser();
        // With no signed-in user, String.valueOf turns the null into the text "null", so
        // creator_uid is not left empty.
        syncableItem.setCreator_uid(String.valueOf(currentUser != null ? currentUser.getUid() : null));
        syncableItem.setAllow(entrada.getAllow());
        syncableItem.setPrivado(true);
        syncableItem.setTipo("firma");
        syncableItem.getFotos().add(foto);
        return syncableItem;
    }
}
