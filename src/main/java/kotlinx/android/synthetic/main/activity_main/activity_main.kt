// Written by hand for the removed kotlin-android-extensions plugin: the views of layout
// activity_main, one property per id, typed as the layout declares them.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.github.stkent.amplify.prompt.DefaultLayoutPromptView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talvilia.arqle.bitacoraconstruccion.R

/**
 * Each read runs findViewById again on the activity's current content, and nothing is cached. A
 * property read before setContentView, or on an activity showing another layout, finds no view.
 */
val Activity.main_drawer: DrawerLayout get() = findViewById(R.id.main_drawer)
val Activity.boton_nav_subscribirme: Button get() = findViewById(R.id.boton_nav_subscribirme)
val Activity.main_pager: ViewPager2 get() = findViewById(R.id.main_pager)
/**
 * The type declared here is what the lookup is cast to, so it must stay in step with the layout's
 * element. A mismatch fails with ClassCastException on the first read, not at compile time.
 */
val Activity.crear_nuevo_proyecto_button: LinearLayout get() = findViewById(R.id.crear_nuevo_proyecto_button)
/**
 * Typed as the prompt view class of the imported library, as the layout declares it.
 */
val Activity.prompt_view: DefaultLayoutPromptView get() = findViewById(R.id.prompt_view)
val Activity.bottom_nav: BottomNavigationView get() = findViewById(R.id.bottom_nav)
val Activity.user_layout: LinearLayout get() = findViewById(R.id.user_layout)
val Activity.user_image: ImageView get() = findViewById(R.id.user_image)
val Activity.nombre_usuario: TextView get() = findViewById(R.id.nombre_usuario)
val Activity.menu_empresa: TextView get() = findViewById(R.id.menu_empresa)
val Activity.menu_subscripcion: TextView get() = findViewById(R.id.menu_subscripcion)
val Activity.menu_acerca_de: TextView get() = findViewById(R.id.menu_acerca_de)
val Activity.menu_soporte: TextView get() = findViewById(R.id.menu_soporte)
val Activity.menu_cerrar_sesion: TextView get() = findViewById(R.id.menu_cerrar_sesion)
