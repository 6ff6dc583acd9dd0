/*
 * When a Storage upload succeeds, builds a download URL for the current user's images folder. It
 * then resumes a waiting coroutine with that URL through an UploadContinuation launched on
 * GlobalScope.
 */
package app.bita.sync;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.UploadTask;

import app.utils.ReportServers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final Continuation continuation;
    /**
     * The file name that is appended after images/, not a full address.
     */
    public final String url;

    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        FirebaseUser user = instance.getCurrentUser();
        // The object path users/<uid>/images/<url> is written with %2F for each slash, because
        // Storage takes the whole object path as one encoded segment. alt=media requests the file
        // content rather than its metadata.
        String download_url = new StringBuilder(ReportServers.storage + "/v0/b/")
                .append("YOUR_PROJECT_ID.appspot.com")
                .append("/o/users%2F")
                .append(user.getUid())
                .append("%2Fimages%2F")
                .append(url)
                .append("?alt=media")
                .toString();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadContinuation(this, download_url));
    }

    public UploadSuccessListener(Continuation continuation, String url, String ref_path) {
        this.continuation = continuation;
        this.url = url;
    }
}
