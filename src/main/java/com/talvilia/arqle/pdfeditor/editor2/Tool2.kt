/*
 * Formats any number with a DecimalFormat pattern, so 3.14159 becomes "3.14".
 */
package com.talvilia.arqle.pdfeditor.editor2

import java.text.DecimalFormat

fun Number.format(str: String="##.##"): String = DecimalFormat(str).format(this)
