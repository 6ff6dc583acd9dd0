package app.bitacora.data;

import e.c.a.a.a.f0;
import e.c.a.a.a.l0;

import java.io.File;

/**
 * Always returns the same file and ignores both arguments.
 */
class FileResolver2(val file: File): Function2<l0, f0, File> {
   override fun invoke(res: l0, url: f0) = file
}
