/*
 * Hosts the PDF gallery: it embeds a PdfListFragment, lets the user pick a PDF through the system
 * picker, and copies the picked file into the app's "bita" external files folder before uploading
 * it. The upload progress callback drives the progress bar. Once a preview URI is present, the
 * callback saves one database item per thumbnail page and starts a thumbnail coroutine for each.
 * The project id read from the arguments is passed on to the child list and set on every new page
 * item.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.utils.DownloadCoroutine;
import app.utils.FileDownloader;
import app.utils.UploadItem;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.PDFDocumentAccesor;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PdfUploadFragment extends Fragment {

    /**
     * The id is null when the fragment has no arguments. In that case the child list is not
     * filtered and new page items get no project id.
     */
    public String projectId;  // assigned from the arguments


    public PdfUploadFragment() {
        super(R.layout.fragment_galeria);
    }


    // busca la barra en galería_fragment
    public final void setUploadProgress(long prog) {
        View view = getView();
        if (view == null) {
            return;
        }
        ProgressBar progressBar = view.findViewById(R.id.progress_upload);
        if(prog>= 0 && prog < 100)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
        if (prog == 0) {
            progressBar.setIndeterminate(true);
        } else
            if (progressBar.isIndeterminate())
                progressBar.setIndeterminate(false);
        // Animated progress exists from API 24 (N) on; older devices set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            progressBar.setProgress((int) prog, true);
        else
            progressBar.setProgress((int) prog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        projectId =  arguments != null ? arguments.getString("projectId") : null;
        // The child list receives the same project id through its arguments, so it filters by the
        // same project.
        PdfListFragment fr = new PdfListFragment();
        if(projectId != null) {
            Bundle b = new Bundle();
            b.putString("projectId",projectId );
            fr.setArguments(b);
        }
        // The child list is added only when the container holds none, so a recreated activity
        // keeps the restored instance.
        if (getChildFragmentManager().findFragmentById(R.id.galeria_fragment_layout) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.galeria_fragment_layout,fr , null)
                    .commit();
        }
        // Abre el explorador de archivos de android para seleccionar pdf
        View root = PdfUploadFragment.this.getView();
        if(root != null) {
            View panel = root.findViewById(R.id.panel_add_pdfdocument);
            if (panel != null) {
                panel.setOnClickListener(v -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent,3200);
                });
            }
        }
        // Observa los cambios de la base de datos, si existe entonces oculta instrucciones
        AppDatabase database = LocalStore.Companion.getDatabase();
        if (database != null) {
            BitacoraItemDao dao = database.getBitacoraItemDao();
            if (dao != null) {
                LiveData data = dao.byType("pdf");
                if (data != null) {
                    // The observer is bound to the view lifecycle, so it stops receiving updates
                    // once the view is destroyed.
                    data.observe(getViewLifecycleOwner(),
                            new GalleryVisibilityObserver<>(this));
                }
            }
        }
    }


    // Desde aqui se copia y se sube el PDF seleccionado
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only results with request code 3200 and non-null data are processed. Other results
            // go straight to the superclass call.
            if (requestCode == 3200 && data != null) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // Only the id of this new item is used here, as the base name of the copied file.
                String documentId = BitaItem.Companion.crearDocumentoPDFSinContexto("").get_id();
                Context context = requireContext();
                // Copia el PDF a la carpeta "bita" de la app, con el id del documento como nombre
                InputStream input = context.getContentResolver().openInputStream(uri);
                String apiPath = null;
                if (input != null) {
                    // Reads the whole picked stream into memory in 8192-byte chunks until read
                    // returns -1.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int read;
                    while ((read = input.read(chunk)) != -1) {
                        buffer.write(chunk, 0, read);
                    }
                    input.close();
                    byte[] bytes = buffer.toByteArray();
                    Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        // The extension comes from the provider's display name. For
                        // "plano.final.pdf" the split gives plano, final and pdf, so the file
                        // becomes the document id plus ".pdf". The -1 limit keeps trailing
                        // empties, so "informe." yields an empty extension, and a name with no dot
                        // is used whole.
                        int nameIndex = cursor.getColumnIndex("_display_name");
                        cursor.moveToFirst();
                        String[] nameParts = cursor.getString(nameIndex).split("\\.", -1);
                        cursor.close();
                        String fileName = documentId + "." + nameParts[nameParts.length - 1];
                        // The copy goes into the app-specific external folder "bita", and its path
                        // becomes the upload source.
                        File file = new File(context.getExternalFilesDir("bita"), fileName);
                        try (FileOutputStream output = new FileOutputStream(file)) {
                            output.write(bytes);
                        }
                        apiPath = file.getPath();
                    }
                }

                // Stops when no copy was made, for example when no input stream or no cursor was
                // returned.
                if (apiPath == null || !new File(apiPath).exists()) {
                    return;
                }
                UploadItem itemsUploadItem = new UploadItem(Uri.parse(apiPath));
                // A non-null error reports -1, which hides the bar. Otherwise the percentage is
                // shown. When a preview URI is present, each thumbnail path becomes its own item
                // with a zero-based page number, the preview URL, sync set to true and the upload
                // file's extension as type. Three thumbnails, for instance, give items for pages
                // 0, 1 and 2.
                Function2<String, UploadItem, Unit> progress = (err, upd) -> {
                    if (err != null) {
                        setUploadProgress(-1);
                    } else {
                        if (upd != null) {
                            setUploadProgress((long) upd.progress);
                            if (upd.getPreviewUri() != null) {
                                int page = 0;
                                for (String thumbnail : upd.getThumbnailPaths()) {
                                    BitaItem rec = BitaItem.Companion.crearDocumentoPDFSinContexto("");
                                    if(projectId != null)
                                        rec.setProjectId(projectId);
                                    PDFDocumentAccesor acc = rec.asPDF();
                                    acc.getDoc().setThumbnail(thumbnail);
                                    acc.setPage(page);
                                    acc.getDoc().setUrl(upd.getPreviewUri().toString());
                                    acc.getDoc().setSync(true);
                                    String[] parts2 = upd.getFileName().split("\\.", -1);
                                    acc.getDoc().setType(parts2[parts2.length - 1]);
                                    // Each item is saved before its thumbnail coroutine is
                                    // launched.
                                    Store3.Companion.salvarItem(rec);
                                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            (scope, continuation) -> PdfThumbnailCoroutineKt.PdfThumbnailCoroutine(acc, thumbnail, rec, continuation));

                                    page++;
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                };
                // Auto start is enabled on the downloader. The copied path is a local file path
                // that does not begin with "http", so a DownloadCoroutine is also run for it on
                // the global scope.
                FileDownloader fd = new FileDownloader(requireActivity(),
                        itemsUploadItem,
                        progress);
                fd.setAutoStart(true);
                if (!fd.getItem().pathUri.toString().startsWith("http")) {
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                        new DownloadCoroutine(fd).run();
                        return Unit.INSTANCE;
                    });
                }
            }
            // Results that returned early above never reach this superclass call.
            super.onActivityResult(requestCode, resultCode,data);
        } catch (IOException e) {
            // An IOException from copying the file is rethrown unchanged through rethrowUnchecked,
            // with no checked throws clause needed.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Propaga la excepción de E/S sin envolverla
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
