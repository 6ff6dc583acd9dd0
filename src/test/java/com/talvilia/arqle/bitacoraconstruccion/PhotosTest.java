/*
 * Tests a daily report's photo flow under Robolectric. A MediaStore provider serves two one-colour
 * PNGs written to a temporary folder. Before each test, setup signs in a new user, points Firebase
 * Storage at a temporary bucket and empties the list of recorded upload work. The tests then drive
 * the report card's photo picker and check the Room rows, the copies and the bucket objects. They
 * also check the gallery grid's result, the viewer's delete and back results, and the camera's
 * result. The image list and the recorded work list are static, so they persist across tests and
 * setup clears both.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.await;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.otaliastudios.zoom.ZoomImageView;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploadsTest;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.adapter.ImageAdapter;
import app.adapter.ItemRemovedHandler;
import app.adapter.OpenEditorAction;
import app.adapter.ReporteFragment;
import app.ui.editor.SolidActivity;
import app.utils.ReportServers;

/** Photos of the day (job 30): the picker, the in-app gallery picker, the photo viewer, the camera. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UploadsTest.WorkRecorder.class) // keeps the work enqueued to UploaderJob
@GraphicsMode(GraphicsMode.Mode.LEGACY) // Bitmap in plain Java, the same on x86 and Arm
public class PhotosTest {
    /** The device's MediaStore: the images a test puts there, in the folder "Camera". */
    public static class DeviceImages extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test read the same
         * list. The image at index i is served with _ID i + 1, and openFile reverses that mapping.
         */
        static final List<File> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Columns follow whatever projection the caller asks for, so any query shape gets a
            // row per image.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Walks the list from the end, so the last image added is the first row. With muro
            // then losa, losa (_ID 2) comes first and muro (_ID 1) second.
            for (int i = images.size() - 1; i >= 0; i--) {
                File image = images.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        // The ID is boxed as a long so that the cursor's getLong reads it as a
                        // number.
                        case MediaStore.Images.Media._ID: row[c] = (long) i + 1; break;
                        case MediaStore.Images.Media.DATA: row[c] = image.getAbsolutePath(); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                        // Every other column gets a number as text that grows with the index, so a
                        // descending sort on it agrees with the row order above.
                        default: row[c] = String.valueOf(1_700_000_000L + i); break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The last path segment is the _ID, and minus one gives the list index. A non-numeric
            // segment throws NumberFormatException and an unknown ID throws
            // IndexOutOfBoundsException.
            File image = images.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every image served is a PNG, as png() writes them.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Holds both the PNGs and the bucket folder, and is deleted after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A single thread, used by reportCard to run the Room insert away from the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private AppDatabase db;
    private File storage;
    /**
     * The same list object as WorkRecorder's static work field, so intents the shadow records show
     * up here.
     */
    private List<Intent> queued;

    @Before
    public void signedInWithTwoImagesOnTheDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        db = AppDatabaseOfTest.await();
        storage = tmp.newFolder("bucket");
        // Storage writes land under this folder, so the tests can check object files and their
        // sizes.
        FirebaseStorage.setRootDirectory(storage);
        // A random address gives every test a new user, and that uid appears in the object paths
        // checked later.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(UUID.randomUUID() + "@bitacora.example", "secreta1");
        queued = ReflectionHelpers.getStaticField(UploadsTest.WorkRecorder.class, "work");
        // The field is static, so work recorded by an earlier test is dropped here.
        queued.clear();
        // Granted up front so that the picker and the camera run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Cleared before adding, so that muro is always _ID 1 and losa _ID 2.
        DeviceImages.images.clear();
        DeviceImages.images.add(png("muro.png", 0xff3366cc));
        DeviceImages.images.add(png("losa.png", 0xffcc6633));
        // Registered under MediaStore's authority, so MediaStore queries and file opens reach
        // DeviceImages.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
    }

    private File png(String name, int color) throws Exception {
        // A 40 by 30 bitmap in a single colour. The assertion makes a failed PNG write fail setup
        // instead of a later step.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(tmp.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    /** The day's report card, in an activity of the app, for a report stored in Room. */
    private ReporteFragment reportCard(Reporte reporte) throws Exception {
        // Blocks up to five seconds for the insert so that the report is in Room before the card
        // exists. A slower insert throws TimeoutException.
        worker.submit(() -> db.getReporteDao().insertOrReplace(reporte)).get(5, TimeUnit.SECONDS);
        SolidActivity host = Robolectric.buildActivity(SolidActivity.class).setup().get();
        ReporteFragment card = new ReporteFragment();
        Bundle args = new Bundle();
        args.putString("reporteId", reporte.get_id());
        card.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists when the test calls
        // into it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // Sets the field directly, so the card's report is the very instance the test passed in.
        card.reporte = reporte;
        return card;
    }

    @Test
    public void photosPickedForTheReportAreCompressedStoredAndUploaded() throws Exception {
        Reporte reporte = new Proyecto().crearReporte(System.currentTimeMillis());
        ReporteFragment card = reportCard(reporte);

        // A blank View stands in as the clicked view. The test then expects exactly two foto rows,
        // one per image the provider holds.
        card.addPhoto(new View(card.requireContext()));

        // await polls the lambda until it returns non-null. Returning null while the count is not
        // two keeps it waiting.
        List<BitaItem> fotos = await("the two photo items", () -> {
            List<BitaItem> rows = new ArrayList<>();
            for (BitaItem row : db.getBitacoraItemDao().getByReportId(reporte.get_id())) {
                if (row.getType().equals("foto")) {
                    rows.add(row);
                }
            }
            return rows.size() == 2 ? rows : null;
        });
        File bita = app.getExternalFilesDir("bita");
        for (BitaItem foto : fotos) {
            assertEquals("foto", foto.getType());
            // Before the upload, the doc URL is a local path to a non-empty copy in the app's
            // external bita folder.
            File copy = new File(foto.asFoto().getDoc().getUrl());
            assertEquals(bita, copy.getParentFile());
            assertTrue(copy.length() > 0);
        }

        // The system hands each queued upload to UploaderJob.
        await("the two queued uploads", () -> queued.size() >= 2 ? true : null);
        // Each recorded intent is handed to onHandleWork reflectively on a separate thread. The
        // futures are not awaited, and Room is polled below instead.
        UploaderJob service = Robolectric.buildService(UploaderJob.class).create().get();
        ExecutorService system = Executors.newSingleThreadExecutor(); // the system runs the work on a thread of its own
        for (Intent work : queued) {
            system.submit(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, work)));
        }
        for (BitaItem foto : fotos) {
            // The object the upload should write: users/<uid>/images/<item id>.jpg inside the
            // bucket folder.
            File object = new File(storage, "users/" + FirebaseAuth.getInstance().getUid() + "/images/" + foto.get_id() + ".jpg");
            // UploadJobWorker writes the object's download address, built from its Storage path.
            String path = "users%2F" + FirebaseAuth.getInstance().getUid() + "%2Fimages%2F" + foto.get_id() + ".jpg";
            // Polls until the row's URL contains the encoded path, meaning the local path was
            // replaced by the uploaded one.
            String url = await("the URL of " + foto.get_id() + " in Room", () -> {
                String u = db.getBitacoraItemDao().get(foto.get_id()).asFoto().getDoc().getUrl();
                return u.contains(path) ? u : null;
            });
            // The URL is the assertion message, so a failure shows the address actually stored.
            assertTrue(url, url.startsWith(ReportServers.storage + "/v0/b/"));
            assertTrue(object.length() > 0);
        }
    }

    @Test
    public void galleryPickerReturnsTheChosenImages() throws Exception {
        // setup() takes the picker through create, start and resume.
        ActivityController<ImagePicker> controller = Robolectric.buildActivity(ImagePicker.class).setup();
        ImagePicker picker = controller.get();
        RecyclerView grid = picker.findViewById(R.id.pager);
        // The camera tile, then the device's images, newest first.
        await("the device's images", () -> grid.getAdapter().getItemCount() == 3 ? true : null);
        // Two folder entries are expected, although the provider reports a single bucket name for
        // every image.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.folder_recycler)).getAdapter().getItemCount());

        // Measures and lays out the grid at 480 by 800. Without a layout no view holders exist and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // Position 0 is the camera tile, 1 is losa (newest) and 2 is muro, so this selects
        // images.get(0).
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        // Runs the click's posted work before the selection is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picker.selectedImages.size());

        picker.findViewById(R.id.image_picker_listo).performClick();
        assertTrue(picker.isFinishing());
        // The picker reports ImagePicker.requestCode as its result code, not RESULT_OK.
        assertEquals(ImagePicker.requestCode, shadowOf(picker).getResultCode());
        String[] fotos = shadowOf(picker).getResultIntent().getStringArrayExtra("fotos");
        assertArrayEquals(new String[]{DeviceImages.images.get(0).getAbsolutePath()}, fotos);
    }

    @Test
    public void photoViewerOpensFromTheCardAndDeletingHandsThePhotoBack() throws Exception {
        Reporte reporte = new Proyecto().crearReporte(System.currentTimeMillis());
        ReporteFragment card = reportCard(reporte);
        // Adds a photo item for muro's path to the report; its doc id is compared after the
        // delete.
        BitaItem foto = reporte.addFoto(DeviceImages.images.get(0).getAbsolutePath());

        // A tap on a thumbnail of the card.
        new OpenEditorAction(card).invoke(foto);
        Intent opened = shadowOf(card.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(FotoEditor2.class.getName(), opened.getComponent().getClassName());

        FotoEditor2 viewer = Robolectric.buildActivity(FotoEditor2.class, opened).setup().get();
        ZoomImageView image = viewer.findViewById(R.id.foto_editor_image);
        // The image loads asynchronously, so the test waits until the view holds a BitmapDrawable.
        await("the photo in the viewer", () -> image.getDrawable() instanceof BitmapDrawable ? true : null);

        viewer.findViewById(R.id.foto_editor_eliminar).performClick();
        assertTrue(viewer.isFinishing());
        // Delete finishes the viewer with result code 9000 and the attachment as JSON under
        // "foto". Only the ids are compared.
        assertEquals(9000, shadowOf(viewer).getResultCode());
        ArchivoAdjunto deleted = new Gson().fromJson(shadowOf(viewer).getResultIntent().getStringExtra("foto"), ArchivoAdjunto.class);
        assertEquals(foto.asFoto().getDoc().get_id(), deleted.get_id());

        // Back from the viewer keeps the photo: no result.
        FotoEditor2 again = Robolectric.buildActivity(FotoEditor2.class, opened).setup().get();
        again.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());

        // The close button of a thumbnail removes the photo from the card.
        List<BitaItem> items = new ArrayList<>();
        items.add(foto);
        // The card's list and the adapter's list are separate copies, so the assertion sees only
        // the removal from card.fotos.
        card.fotos = items;
        new ItemRemovedHandler(card, new ImageAdapter(new ArrayList<>(items))).invoke(foto);
        assertFalse(card.fotos.contains(foto));
    }

    @Test
    public void cameraScreenBindsTheBackCameraAndACaptureReturnsItsFile() throws Exception {
        CameraCaptureActivity camera = Robolectric.buildActivity(CameraCaptureActivity.class).setup().get();
        // Runs the main looper so that the camera provider's binding completes before the fields
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(camera.imageCapture);
        assertTrue(camera.cameraProvider.isBound(camera.imageCapture));

        camera.findViewById(R.id.camera_captura_button).performClick();
        // The capture finishes asynchronously, so the test polls until the activity is finishing.
        await("the capture", () -> camera.isFinishing() ? true : null);

        assertEquals(ImagePicker.requestCode, shadowOf(camera).getResultCode());
        String[] fotos = shadowOf(camera).getResultIntent().getStringArrayExtra("fotos");
        assertEquals(1, fotos.length);
        assertTrue(new File(fotos[0]).length() > 0);
        // The captured file sits directly in the activity's output directory.
        assertEquals(camera.getOutputDirectory(), new File(fotos[0]).getParentFile());
    }
}
