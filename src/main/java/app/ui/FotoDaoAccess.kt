package app.ui

import app.bitacora.data.FotoDao
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase

/** The photos' upload records (Room FotoData), which AppDatabase names optionDao. */
fun AppDatabase.fotoDao(): FotoDao = optionDao
