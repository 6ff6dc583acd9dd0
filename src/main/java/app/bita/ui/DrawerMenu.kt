/*
 * post queues the close on the drawer's UI thread, so any thread may call it.
 */
package app.bita.ui

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** Closes the side menu (the start drawer). Posted to the main thread, so a coroutine may call it. */
fun DrawerLayout.closeMenu() {
    post { closeDrawer(GravityCompat.START) }
}
