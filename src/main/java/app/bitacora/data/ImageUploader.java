/*
 * Uploads a local image to Firebase Storage at users/<uid>/images/<name>.jpg for the signed-in
 * user. A successful upload is handed to UploadSuccessListener, which goes on to request the
 * file's download URL. Upload failures, and any exception thrown while setting up, reach the
 * callback as an error string with a null Uri.
 */
package app.bitacora.data;

import android.net.Uri;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploader {
    /**
     * Firebase returns null here when nobody is signed in.
     */
    public static final FirebaseUser getCurrentUser() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAuth.getInstance()");
        return instance.getCurrentUser();
    }

    public static final void upload(Uri img, String name, Function2<? super String, ? super Uri, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(img, "img");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(callback, "cb");
        try {
            FirebaseStorage storage = FirebaseStorage.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(storage, "FirebaseStorage.getInstance()");
            // With no signed-in user, getCurrentUser() is null and getUid() throws; the catch
            // below turns that into a callback with the error text. A name containing slashes adds
            // further path levels under images/.
            StorageReference ref = storage.getReference().child("users").child(getCurrentUser().getUid()).child("images/" + name + ".jpg");
            Intrinsics.checkExpressionValueIsNotNull(ref, "storage.reference.child(\u2026images/\" + name + \".jpg\")");
            // putFile starts the upload asynchronously; the Tasks API still calls listeners added
            // after the task has already finished.
            UploadTask uploadTask = ref.putFile(img);
            uploadTask.addOnSuccessListener(new UploadSuccessListener<>(ref, callback));
            uploadTask.addOnFailureListener(new UploadFailureForwarder(callback));
            Intrinsics.checkExpressionValueIsNotNull(uploadTask, "ref.putFile(img).addOnSu\u2026), null)\n               }");
        } catch (Exception e2) {
            Log.e("Bitacora: Upload foto", e2.toString());
            callback.invoke(e2.toString(), null);
        }
    }
}
