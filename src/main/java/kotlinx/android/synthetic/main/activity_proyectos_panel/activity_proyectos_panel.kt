// Written by hand for the removed kotlin-android-extensions plugin: the views of layout
// activity_proyectos_panel, one property per id, typed as the layout declares them.
package kotlinx.android.synthetic.main.activity_proyectos_panel

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.talvilia.arqle.bitacoraconstruccion.R

/**
 * Resolved anew on every read from the activity's current content view, and nothing is cached.
 * Repeated reads in a loop repeat the lookup.
 */
val Activity.entrada_fragment_back_button: ImageButton get() = findViewById(R.id.entrada_fragment_back_button)
val Activity.editor_entrada_nombre_proyecto: TextView get() = findViewById(R.id.editor_entrada_nombre_proyecto)
val Activity.entrada_fragment_menu_button: ImageButton get() = findViewById(R.id.entrada_fragment_menu_button)
/**
 * Each type is the cast target of the lookup and has to match the layout's element for the read to
 * succeed.
 */
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.entrada_pager_2: ViewPager2 get() = findViewById(R.id.entrada_pager_2)
