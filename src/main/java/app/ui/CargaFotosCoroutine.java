/*
 * Coroutine body that refreshes the image picker's two sections from data the picker has already
 * loaded. The image grid becomes the camera items followed by the picker's images, and the folder
 * list becomes the picker's folders. Both create and invoke build a fresh instance bound to the
 * same picker and to the scope passed in. invokeSuspend then does all the work in one step without
 * suspending.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.ImagePicker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.ImagePicker$cargaInicialDeFotos$2", f = "ImagePicker.kt", l = {}, m = "invokeSuspend")
public final class CargaFotosCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  
  // Set on the new instance by create or invoke; the body never reads it.
  public CoroutineScope scope;
  public final ImagePicker picker;

  public CargaFotosCoroutine(ImagePicker imagePicker, Continuation continuation) {
    super(2, continuation);
    this.picker = imagePicker;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    Intrinsics.checkNotNullParameter(continuation, "completion");
    CargaFotosCoroutine coroutine = new CargaFotosCoroutine(this.picker, continuation);
    coroutine.scope = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Continuation continuation = (Continuation) obj2;
    Intrinsics.checkNotNullParameter(continuation, "completion");
    CargaFotosCoroutine coroutine = new CargaFotosCoroutine(this.picker, continuation);
    coroutine.scope = (CoroutineScope) obj;
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the resume value carries a failure, before any list is touched.
    ResultKt.throwOnFailure(obj);
    // Clearing first keeps repeated loads from duplicating entries.
    ImagePicker.getImageSection(this.picker).images.clear();
    // Camera items go in before the photos so they stay at the head of the grid.
    ImagePicker.getImageSection(this.picker).images.addAll(this.picker.createCameraItems());
    ImagePicker.getImageSection(this.picker).images.addAll(this.picker.images);
    // The whole data set is reported as changed because the list was replaced in bulk; the folder
    // adapter below is told the same.
    ImagePicker.getImageSection(this.picker).adapter.notifyDataSetChanged();
    ImagePicker.getFolderSection(this.picker).folders.clear();
    ImagePicker.getFolderSection(this.picker).folders.addAll(this.picker.folders);
    ImagePicker.getFolderSection(this.picker).adapter.notifyDataSetChanged();
    return Unit.INSTANCE;
  }
}
