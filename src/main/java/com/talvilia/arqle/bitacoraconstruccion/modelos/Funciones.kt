/*
 * Plain-call counterparts of the conversions, plus weather lookup, signature building and
 * millisecond formatting, each delegating to one static helper with no checks of its own.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

// Las mismas funciones en su forma simple, toData(x), para los llamadores en Kotlin.
fun toData(entrada: Entrada): EntradaData = EntradaKt.toData(entrada)
fun toEntrada(data: EntradaData): Entrada = EntradaKt.toEntrada(data)
fun toData(empresa: Empresa): EmpresaData = EmpresaKt.toData(empresa)
fun toEmpresa(data: EmpresaData): Empresa = EmpresaKt.toEmpresa(data)
fun toData(proyecto: Proyecto): ProyectoData = ProyectosKt.toData(proyecto)
fun toProyecto(data: ProyectoData): Proyecto = ProyectosKt.toProyecto(data)
fun <T> findIndex(list: List<T>, cb: (T) -> Boolean): Int = BaseKt.findIndex(list, cb)
/**
 * The return type allows null, so callers must handle a time with no matching Clima.
 */
fun getClima(c: List<Clima>, time: Int): Clima? = EntradaKt.getClima(c, time)
/**
 * Builds a SyncableItem from the given entry and photo through SyncableItemKt.crearFirma.
 */
fun crearFirma(entrada: Entrada, foto: Foto): SyncableItem = SyncableItemKt.crearFirma(entrada, foto)
fun formatoCorto(milisegundos: Long): String = UtilKt.formatoCorto(milisegundos)
fun formatoLargo(milisegundos: Long): String = UtilKt.formatoLargo(milisegundos)
