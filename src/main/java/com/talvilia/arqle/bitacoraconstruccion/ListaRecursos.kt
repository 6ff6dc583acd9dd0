/*
 * Builds a tabbed pager for one project: ProyectoPagerAdapter supplies the pages and
 * TabTitleConfigurer names the tabs.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.ui.ProyectoPagerAdapter
import app.ui.TabTitleConfigurer
import app.ui.editor.SolidActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The resources of a project (extra "projectId") in three tabs: the stored resources, the
 * project's materials and its labour.
 */
class ListaRecursos : SolidActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_recursos)
        val projectId = intent.getStringExtra("projectId") ?: return finish()
        val pager = findViewById<ViewPager2>(R.id.lista_recursos_pager)
        pager.adapter = ProyectoPagerAdapter(this, projectId)
        // attach() must come after the pager has its adapter, because the mediator reads the page
        // count from it. Without an id the screen has already closed above.
        TabLayoutMediator(findViewById<TabLayout>(R.id.lista_recursos_tabs), pager, TabTitleConfigurer.instance).attach()
    }
}
