/*
 * Handles a tap on a gallery item. Items whose type is "archivo" open as attachments, using the
 * document type stored in the item's data. Every other item goes to the photo editor activity as
 * JSON. The parent view group is kept only to borrow its context for launching.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.FotoEditor2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArchivoItemClickHandler extends Lambda<Unit> implements Function1<GalleryAdapter.GaleriaFotoData, Unit> {
  public final ViewGroup parent;

  public ArchivoItemClickHandler(ViewGroup viewGroup) {
    super(1);
    this.parent = viewGroup;
  }

  @Override
  public Unit invoke(GalleryAdapter.GaleriaFotoData obj) {
    GalleryAdapter.GaleriaFotoData item = (GalleryAdapter.GaleriaFotoData) obj;
    Intrinsics.checkNotNullParameter(item, "item");
    // A null type is not equal to "archivo", so it takes the photo branch.
    if (Intrinsics.areEqual(item.getType(), "archivo")) {
      String path = item.getUrl();
      BitaItem bitaItem = item.getData();
      Intrinsics.checkNotNull(bitaItem);
      // The document type comes from the item's data, so a file item with null data stops at the
      // check above instead of opening.
      ArchivoAdjunto file = new ArchivoAdjunto(path, bitaItem.asFile().getDoc().getType());
      Context context = this.parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      file.openInApp(context);
    } else {
      ArchivoAdjunto file2 = new ArchivoAdjunto(item.getUrl());
      Context context2 = this.parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
      Intent intent = new Intent(context2, FotoEditor2.class);
      // The editor receives the attachment serialized by Gson under the "foto" extra.
      intent.putExtra("foto", new Gson().toJson(file2));
      context2.startActivity(intent);
    }
    return Unit.INSTANCE;
  }
}
