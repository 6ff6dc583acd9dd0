// Written by hand for the removed kotlin-android-extensions plugin: the views of layout
// activity_lista_contratistas that its users name, typed as the layout declares them.
package kotlinx.android.synthetic.main.activity_lista_contratistas

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R

/**
 * Each read looks the list up again in the activity's current content, so it resolves only once a
 * layout holding this id is set.
 */
val Activity.lista_contratistas: RecyclerView get() = findViewById(R.id.lista_contratistas)
