/*
 * Each function only forwards its receiver, and any argument, to the matching static helper and
 * returns that result unchanged. Behaviour such as the date pattern, or what findIndex returns
 * when nothing matches, is decided by those helpers.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import java.util.Date

// Formas de extensión de las funciones de EntradaKt, EmpresaKt, ProyectosKt, BaseKt y UtilKt
// para los llamadores en Kotlin.
fun Entrada.toData(): EntradaData = EntradaKt.toData(this)
fun EntradaData.toEntrada(): Entrada = EntradaKt.toEntrada(this)
fun Empresa.toData(): EmpresaData = EmpresaKt.toData(this)
fun EmpresaData.toEmpresa(): Empresa = EmpresaKt.toEmpresa(this)
fun Proyecto.toData(): ProyectoData = ProyectosKt.toData(this)
fun ProyectoData.toProyecto(): Proyecto = ProyectosKt.toProyecto(this)
fun <T> List<T>.findIndex(cb: (T) -> Boolean): Int = BaseKt.findIndex(this, cb)
fun Date.format(): String = UtilKt.format(this)
/**
 * The src string is passed straight through as UtilKt.format's second argument.
 */
fun Date.format(src: String): String = UtilKt.format(this, src)
