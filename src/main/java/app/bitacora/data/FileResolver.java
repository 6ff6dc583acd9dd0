/*
 * Kotlin two-argument function for the Fuel HTTP library that maps any (Response, Request) pair to
 * the File given at construction. It ignores both arguments, so every call on the same resolver
 * yields the same file.
 */
package app.bitacora.data;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileResolver extends Lambda<File> implements Function2<Response, Request, File> {
    public final File file;

    public FileResolver(File file) {
        // The 2 is the arity reported to Kotlin's Lambda base class, matching Function2.
        super(2);
        this.file = file;
    }

    public final File invoke(Response res, Request url) {
        // Both arguments are unused, but a null in either still throws here before the file is
        // returned.
        Intrinsics.checkParameterIsNotNull(res, "res");
        Intrinsics.checkParameterIsNotNull(url, "url");
        File file = this.file;
        Intrinsics.checkExpressionValueIsNotNull(file, "file");
        return file;
    }
}
