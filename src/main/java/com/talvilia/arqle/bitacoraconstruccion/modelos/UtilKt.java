/*
 * Static date helpers: shifting a date by whole days and finding the day difference between two
 * dates, both using 86,400,000 ms per day. The rest format dates or millisecond times with fixed
 * patterns or default-locale date styles, and turn an int color into hex text.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UtilKt {
    public static final Date add(Date date, int diasPosteriores) {
        // The day count is cast to long before the multiplication. Thirty days is 2,592,000,000
        // ms, which is more than an int can hold. A negative count moves the date backwards.
        return new Date(date.getTime() + (((long) diasPosteriores) * 86400000));
    }

    public static final int diffDays(Date date, Date fecha) {
        // Integer division drops any part-day, for example 36 hours gives 1. The result is
        // negative when date is before fecha.
        return (int) ((date.getTime() - fecha.getTime()) / 86400000);
    }

    public static final String format(Date date) {
        String format = new SimpleDateFormat("dd/MM/yy").format(date);
        return format;
    }

    public static final String formatoCorto(long milisegundos) {
        // Style 3 is DateFormat.SHORT and style 1 below is DateFormat.LONG, both in the default
        // locale.
        String format = DateFormat.getDateInstance(3).format(new Date(milisegundos));
        return format;
    }

    public static final String formatoLargo(long milisegundos) {
        String format = DateFormat.getDateInstance(1).format(new Date(milisegundos));
        return format;
    }

    public static final String formatoModerno(long milisegundos) {
        // The millisecond value is passed as a Long, which SimpleDateFormat formats as an instant
        // in time.
        String format = new SimpleDateFormat("dd MM yyyy").format(Long.valueOf(milisegundos));
        return format;
    }

    public static final String getEntradaId(Date date) {
        // Produces six digits: two each for day, month and year, with no separators.
        String format = new SimpleDateFormat("ddMMyy").format(date);
        return format;
    }

    public static final String toHex(int color) {
        // No leading zeros are added, so 255 gives "ff". A negative color gives its
        // two's-complement form, so -1 gives "ffffffff".
        String hexString = Integer.toHexString(color);
        return hexString;
    }

    public static final String format(Date date, String src) {
        String format = new SimpleDateFormat(src, Locale.getDefault()).format(date);
        return format;
    }
}
