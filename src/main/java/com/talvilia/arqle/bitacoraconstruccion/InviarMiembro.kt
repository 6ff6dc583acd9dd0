/*
 * Loads the project by id in the background, then on the main thread mirrors its people into a
 * Team shown by TeamMembersAdapter. invitar checks the typed e-mail and, if it is new, adds it to
 * the project and the Team and saves the project. It then asks the sync server's socket to send
 * the invitation. Until loading finishes proyecto is null and invitar does nothing.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.os.Bundle
import android.util.Patterns
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TeamMembersAdapter
import app.bita.sync.DataCallbackAdapter
import app.bita.sync.DocumentStore
import app.ui.editor.SolidActivity
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Team
import com.talvilia.arqle.bitacoraconstruccion.modelos.TeamMember
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The team of a project (extra "projectId"): its members and an e-mail to invite. An invited
 * e-mail joins the project's people (saved through Store3) and the sync server sends it the
 * invitation ("team/sendInvitation").
 */
class InviarMiembro : SolidActivity() {
    private var proyecto: Proyecto? = null
    private val team = Team()
    private val adapter = TeamMembersAdapter(team)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inviar_miembro)
        val list = findViewById<RecyclerView>(R.id.inviar_miembro_lista)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<android.view.View>(R.id.inviar_miembro_enviar).setOnClickListener { invitar() }

        val projectId = intent.getStringExtra("projectId") ?: return finish()
        lifecycleScope.launch(Dispatchers.IO) {
            // With no database, or no stored key for this id, the coroutine ends and the list
            // stays empty.
            val p = LocalStore.database?.keyDao?.get(projectId)?.toProyecto() ?: return@launch
            // The fields and the adapter are touched only on the main thread. Null e-mails and
            // names become empty strings.
            withContext(Dispatchers.Main) {
                proyecto = p
                team._id = p._id
                team.descripcion = p.descripcion
                team.equipo = p.destinatarios.map { miembro(it.email ?: "", it.nombres ?: "") }.toMutableList()
                adapter.notifyDataSetChanged()
            }
        }
    }

    /** Adds the typed e-mail to the project's team and sends it the invitation. */
    fun invitar() {
        val p = proyecto ?: return
        val input = findViewById<EditText>(R.id.inviar_miembro_email)
        val email = input.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            input.error = getString(R.string.email_invalido)
            return
        }
        // A known e-mail is not added twice, but the invitation below is still sent again.
        if (p.destinatarios.none { it.email == email }) {
            p.destinatarios.add(Persona().also { it.email = email })
            Store3.salvarProyecto(p)
            team.equipo.add(miembro(email, ""))
            // The new row is the last one, so size - 1 is its position.
            adapter.notifyItemInserted(team.equipo.size - 1)
        }
        input.setText("")
        // Safe calls skip the send when there is no store or socket, and the empty callback
        // ignores the server's reply. The arguments go in the order e-mail, project name, project
        // id.
        DocumentStore.instance?.getStore()?.socket?.emit("team/sendInvitation", email, p.descripcion, p._id,
            DataCallbackAdapter { _: Any? -> })
    }

    private fun miembro(email: String, nombres: String) = TeamMember().also {
        it.email = email
        it.nombres = nombres
        // Invited people stay "invitado" (a tap on them sends the invitation again).
        it.status = "invitado"
    }
}
