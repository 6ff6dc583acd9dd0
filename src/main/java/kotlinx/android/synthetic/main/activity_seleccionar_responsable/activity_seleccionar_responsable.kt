// Written by hand for the removed kotlin-android-extensions plugin: the views of layout
// activity_seleccionar_responsable that its users name, typed as the layout declares them.
package kotlinx.android.synthetic.main.activity_seleccionar_responsable

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R

/**
 * Looked up again on each read from the activity's current content; nothing is cached.
 */
val Activity.tarea_responsables_recyclerview: RecyclerView get() = findViewById(R.id.tarea_responsables_recyclerview)
/**
 * A second list under its own id, looked up separately from the first.
 */
val Activity.tarea_responsables_seleccionados_recyclerview: RecyclerView get() = findViewById(R.id.tarea_responsables_seleccionados_recyclerview)
