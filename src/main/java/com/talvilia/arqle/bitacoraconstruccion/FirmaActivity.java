/*
 * Captures a signature for one entry. onCreate requires the entradaId and projectId extras and
 * preloads firmas/<entradaId>.png, if it exists, into the SignatureView. save renders the view
 * into a bitmap, writes it to that PNG and shows its size. It then builds a Foto with a content
 * URI for the file, launches SaveFirmaJob to update the entry and finishes. clean empties the pad
 * and cancel closes without saving.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlinx.coroutines.GlobalScope;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FirmaActivity extends AppCompatActivity {
    /**
     * Both ids stay empty until onCreate; requireNonNull there throws if either extra is missing.
     */
    public String entradaId = "";
    public String projectId = "";
    public HashMap viewCache;

    public final void cancel(View v) {
        this.finish();
    }

    public final void clean(View v) {
        SignatureView signatureView =(SignatureView)  this.findCachedView(R.id.signature_view);
        // Dropping both the loaded bitmap and the stroke path, then invalidating, redraws an empty
        // pad.
        signatureView.bitmap = null;
        signatureView.path = new Path();
        signatureView.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_firma);
        String entradaIdExtra = this.getIntent().getStringExtra("entradaId");
        Objects.requireNonNull(entradaIdExtra);
        this.entradaId = entradaIdExtra;
        String projectIdExtra = this.getIntent().getStringExtra("projectId");
        Objects.requireNonNull(projectIdExtra);
        this.projectId = projectIdExtra;
        File firmasDir = new File(this.getFilesDir(), "firmas");
        // The same file name that save writes, so a saved signature reopens for further editing.
        File firmaFile = new File(firmasDir, this.entradaId + ".png");
        if (firmaFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(firmaFile.getPath());
            SignatureView signatureView = (SignatureView)this.findCachedView(R.id.signature_view);
            signatureView.set(bitmap);
        }
    }

    public final void save(final View v) {
        try {
            String message = null;

            // The bitmap takes the view's current size. A zero width or height makes createBitmap
            // throw, and the catch below only logs it.
            Bitmap b = Bitmap.createBitmap(((SignatureView)this.findCachedView(R.id.signature_view)).getWidth(), ((SignatureView)this.findCachedView(R.id.signature_view)).getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(b);
            File fotoDirectory = new File(this.getFilesDir(), "firmas");
            if (!fotoDirectory.exists()) {
                // mkdir creates only this one level, and its result is ignored; a failure shows up
                // as an exception when the stream is opened.
                fotoDirectory.mkdir();
            }

            File fotoFile = new File(fotoDirectory, this.entradaId + ".png");
            if (fotoFile.exists()) {
                message = "Override existoso : ";
            } else {
                message = "Salvado con exito : ";
            }

            Context context = this;
            String path = fotoFile.getPath();
            FileOutputStream stream = new FileOutputStream(path);
            ((SignatureView)this.findCachedView(R.id.signature_view)).draw(canvas);
            // PNG is lossless, so the quality value 60 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 60, stream);
            stream.flush();
            stream.close();
            // Bytes divided by 1024 give kilobytes, e.g. 20480 bytes shows 20.0. A duration of 1
            // is Toast.LENGTH_LONG.
            Toast toast = Toast.makeText(context, message + (float)fotoFile.length() / 1024.0F, 1);
            toast.show();
            Foto fotoObj = new Foto();
            // Built from the provider authority plus the same file name written above.
            fotoObj.setUrl("content://com.talvilia.arqle.bitacoraconstruccion.provider/files/firmas/" + fotoFile.getName());
            fotoObj.setProjectId(this.projectId);
            // GlobalScope lets the entry update continue after finish() below; the job keeps a
            // reference to this activity for entradaId.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFirmaJob(this, fotoObj, null));
            this.finish();
        } catch (Exception e) {
            // Any failure only logs; the activity stays open and no entry update is started.
            Log.e("BitaLog", e.toString());
        }
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    }
