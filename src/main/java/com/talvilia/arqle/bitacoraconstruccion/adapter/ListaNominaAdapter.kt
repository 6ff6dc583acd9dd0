package com.talvilia.arqle.bitacoraconstruccion.adapter

/** The crew adapter of a labour item under the name its resource loader uses. */
typealias ListaNominaAdapter = app.adapter.NominaPersonaAdapter
