package app.utils;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import e.g.a.b.n.j0_2;

import java.io.File;
import java.util.concurrent.Executor;

public final class DownloadCoroutine extends r0.o.k.a.h implements kotlin.jvm.functions.Function2<j0.a.d0, kotlin.coroutines.Continuation<? super r0.l>, Object> {
   public kotlinx.coroutines.CoroutineScope scope;
   public final FileDownloader state;

   public DownloadCoroutine(FileDownloader state, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation<r0.l> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      DownloadCoroutine coroutine = new DownloadCoroutine(this.state, completion);
      coroutine.scope = (j0.a.d0)value;
      return (kotlin.coroutines.Continuation<r0.l>)(r0.o.d)coroutine;
   }

   @Override
   public final Object invoke(kotlinx.coroutines.CoroutineScope value, kotlin.coroutines.Continuation<? super r0.l> completion) {
      // Runs the body at once on a new instance and always returns Unit.
      DownloadCoroutine coroutine = new DownloadCoroutine(this.state, completion);
      coroutine.scope = value;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Uri uri = Uri.fromFile(new File(this.state.item.pathUri.toString()));
      String name = this.state.item.getFileName();
      e.g.d.k0.s storage = e.g.d.k0.s.c();
      e.g.d.k0.z usersRef = storage.e().d("users");
      FirebaseAuth auth = FirebaseAuth.getInstance();
      e.g.d.r.q user = auth.f;
      StringBuilder path = new StringBuilder();
      path.append("images/");
      path.append(name);
      final e.g.d.k0.z ref = usersRef.d(user.R()).d(path.toString());

      // Only exceptions thrown while starting the upload or adding listeners reach this catch.
      // Upload failures arrive through the failure listener below.
      try {
         e.g.d.k0.a0 uploadTask = ref.l(uri);
         uploadTask.w(new e.g.a.b.n.g() {
            @Override
            public void onSuccess(Object snapshot) {
               Object[] args = new Object[]{"downloading url"};
               String message = "";

               for(int i = 0; i < 1; ++i) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(message);
                  builder.append(args[i]);
                  builder.append("\t");
                  message = builder.toString();
               }

               Log.d("BitaLog", message);
               FileDownloader state = DownloadCoroutine.this.state;
               UploadItem item = state.item;
               // onProgress never reports 100, so the item is reported as complete here.
               item.progress = 100.0F;
               state.callback.invoke(null, item);
               // Fetch the download URL of the uploaded file
               e.g.a.b.n.j<Uri> urlTask = ref.f();
               UploadUrlSuccessListener<Object> successListener = new UploadUrlSuccessListener<>(DownloadCoroutine.this);
               j0_2 downloadTask = (j0_2)urlTask;
               Executor executor = e.g.a.b.n.l.a;
               downloadTask.h(executor, successListener);
               downloadTask.f(executor, new DownloadFailureListener(DownloadCoroutine.this));
            }
         });
         uploadTask.u(new e.g.a.b.n.f() {
            @Override
            public final void onFailure(Exception it) {
               Object[] args = new Object[]{"Error al subir a firebase", it.toString()};
               String message = "";

               for(int i = 0; i < 2; ++i) {
                  StringBuilder builder = new StringBuilder();
                  builder.append(message);
                  builder.append(args[i]);
                  builder.append("\t");
                  message = builder.toString();
               }

               Log.e("BitaLog", message);
               it.printStackTrace();
               FileDownloader state = DownloadCoroutine.this.state;
               StringBuilder error = new StringBuilder();
               error.append("Error al subir a firebase: ");
               error.append(it.toString());
               state.callback.invoke(error.toString(), null);
            }
         });
         uploadTask.v(new e.g.d.k0.w() {
            @Override
            public void onProgress(Object progress) {
               e.g.d.k0.e0.b snapshot = (e.g.d.k0.e0.b)progress;
               // Example: b = 512 and n = 2048 give 25.0. With n of 0, float division gives NaN or
               // Infinity, which fails the < 100 test, so nothing is reported.
               float percent = snapshot.b * 100.0F / snapshot.this$0.n;
               FileDownloader state = DownloadCoroutine.this.state;
               UploadItem item = state.item;
               item.progress = percent;
               // Completion is reported by the success listener
               if(percent < 100.0F) {
                  state.callback.invoke(null, item);
               }
            }
         });
      } catch (Exception exception) {
         FileDownloader state = this.state;
         StringBuilder error = new StringBuilder();
         error.append("Error al subir a firebase: ");
         error.append(exception.toString());
         state.callback.invoke(error.toString(), null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
