package com.talvilia.arqle.bitacoraconstruccion

/** The report card's signature screen (ReporteClickListener, extras reporteId and projectId) is FirmaActivity. */
typealias FirmaActivity2 = FirmaActivity
