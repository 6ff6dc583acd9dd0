/*
 * A photo document that can upload itself to cloud storage and report to listeners. Listeners live
 * in a static map keyed by photo id, so every Foto object with the same id shares them. upload
 * hands the local URL to CloudStore. Its callback emits upload_progress with a percentage, and
 * once a remote URI arrives it switches the URL to that URI, marks the photo as in the cloud and
 * emits update.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import android.net.Uri;
import android.util.Log;

import app.bitacora.data.CloudStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class Foto
  extends Documento
{
  public static final Companion Companion = new Companion();
  /**
   * An entry is created for an id on its first emit or on call and is not removed here.
   */
  private static final Map<String, Evento2<String, Object>> on = (Map) new LinkedHashMap();
  private Object uploadProcess;

    public final void emit(String event, Object data) { 
      if (!on.containsKey(get_id())) {
        on.put(get_id(), new Evento2());
      }
      Evento2 evento = (Evento2)on.get(get_id());
      if (evento != null) {
        evento.invoke(event, data);
      }
    }
    
    public final void on(Function2<? super String, Object, Unit> cb) { 
      if (!on.containsKey(get_id())) {
        on.put(get_id(), new Evento2());
      }
      Evento2 evento = (Evento2)on.get(get_id());
      if (evento != null) {
        evento.plusAssign(cb);
      }
    }
    

  public final Foto upload()
  {
    if (getInCloud()) {
      return this;
    }
    // uploadProcess only marks that an upload was started. It is set right after uploadImage and
    // never cleared, so one Foto starts at most one upload.
    if (this.uploadProcess != null) {
      return this;
    }
    Function1<CloudStore.CloudStoreOps.UploadStatus, Unit> callback = 
            new Function1<CloudStore.CloudStoreOps.UploadStatus, Unit>() {
                @Override
                public Unit invoke(CloudStore.CloudStoreOps.UploadStatus it) {
                    if (it.getState() == 1) {
                        Log.d("Store.Upload", "Uploading: " + it.getPercent() + '%');
                        emit("upload_progress", it.getPercent());
                    }
                    Uri uri = it.getUri();
                    if (uri != null) {
                        setUrl(uri.toString());
                        setInCloud(true);
                        emit("update", Foto.this);
                    }
                    return Unit.INSTANCE;
                }

            };
    
    String _url = getUrl();
    if (StringsKt.startsWith(_url, "content://", false)) {
        return null;
    }
    
    CloudStore.CloudStoreOps store = CloudStore.CloudStoreOps;
    Uri uri =  Uri.parse(this.getUrl());
    store.uploadImage(uri, get_id(), callback);
    uploadProcess = Unit.INSTANCE;
    return this;
  }

  public Foto(String _url)
  {
    super();
    setTipo("foto");
    setUrl(_url);
  }

  public Foto()
  {
    super();
    setTipo("foto");
  }

  public static final class Companion
  {
    private Companion() {
    }

    public final Map<String, Evento2<String, Object>> getOn() {
      return Foto.on;
    }
  }
}
