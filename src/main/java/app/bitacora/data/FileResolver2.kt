/*
 * Hands Fuel the same fixed File for every response and request, ignoring both.
 */
package app.bitacora.data;

import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;

import java.io.File;

class FileResolver2(val file: File): Function2<Response, Request, File> {
   override fun invoke(res: Response, url: Request) = file
}
