/*
 * Holds the socket's connected flag and the cached Firebase access token for the sync layer. The
 * constructor picks the server URL for SocketManager and registers DisableFlagHandler, which
 * clears the flag; ConnectedHandler sets it again after authentication. withToken gives callers
 * the cached token or fetches a fresh one, retrying failed fetches on the main thread with
 * exponential backoff.
 */
package app.bita.sync;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import app.lantern.transport.OnSubscription;
import app.lantern.transport.SocketManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.GetTokenResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.Executor;

public final class SocketClient {
    public static final Companion Companion = new Companion(null);
    /**
     * A shared instance built with mask 1, so it keeps whatever SocketManager.serverUrl already
     * holds.
     */
    public static final SocketClient instance = new SocketClient(null, 1);
    /**
     * True only between a server reply to "authenticate" and the next "disconnect".
     */
    public boolean connected;
    /**
     * An empty string means no token is cached, which makes withToken fetch one.
     */
    public String token;
    private static final long INITIAL_RETRY_DELAY_MS = 1000L;
    private static final long MAX_RETRY_DELAY_MS = 60000L;
    /**
     * The current backoff delay. It starts at 1000 ms, doubles after each failed fetch up to 60000
     * ms, and resets on success.
     */
    private long retryDelayMs = INITIAL_RETRY_DELAY_MS;

    static {
        new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Bit 1 of mask keeps the server URL already set in SocketManager.serverUrl. Without it the
     * given URL is used. The constructor also subscribes to "disconnect" so the connected flag is
     * cleared.
     */
    public SocketClient(String _server_url, int mask) {
        String _server;
        // With mask 0 the given URL replaces SocketManager.serverUrl, even when it is null.
        if ((mask & 1) != 0) {
            _server = SocketManager.serverUrl;
        } else {
            _server = _server_url;
        }
        token = "";
        SocketManager.serverUrl = _server;
        DisableFlagHandler handler = new DisableFlagHandler(this);
        // The subscription starts on a GlobalScope coroutine, so it may not be in place yet when
        // the constructor returns.
        BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnSubscription("disconnect", handler).subscribe());
    }

    /**
     * Calls callback at once with the cached token if there is one. Otherwise it forces a token
     * refresh, and the callback runs later on the main thread, or not at all if the fetched token
     * is empty.
     */
    public final void withToken(final Function1<? super String, Unit> callback) {
        if (!"".equals(this.token)) {
            callback.invoke(this.token);
            return;
        }
        // Passing true forces a refresh instead of reusing Firebase's cached token.
        Task<GetTokenResult> task = FirebaseAuth.getInstance().getAccessToken(true);
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
                Log.e("PreefiDb", "Error, el token es invalido");
                // Try again until it is valid
                SocketClient client = SocketClient.this;
                client.token = "";
                // Retries on every failure after a delay that doubles up to a maximum.
                long delay = client.retryDelayMs;
                client.retryDelayMs = Math.min(delay * 2, MAX_RETRY_DELAY_MS);
                // Failures wait 1000, 2000, 4000 ms and so on, up to 60000 ms. Each retry calls
                // withToken again, which fetches anew because the token was reset to empty.
                new Handler(Looper.getMainLooper()).postDelayed(() -> client.withToken(callback), delay);
            }
        };
        // Both listeners run on the main thread, so their updates to token and retryDelayMs happen
        // there.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnFailureListener(executor, failureListener);
        task.addOnSuccessListener(executor, new OnSuccessListener<GetTokenResult>() {
            @Override
            public void onSuccess(GetTokenResult result) {
                SocketClient client = SocketClient.this;
                client.retryDelayMs = INITIAL_RETRY_DELAY_MS;
                client.token = String.valueOf(result.getToken());
                // An empty token is logged and the callback is dropped, and no retry is scheduled.
                if ("".equals(SocketClient.this.token)) {
                    Log.e("PreefiDb Socket", "El token de usuario es invalido");
                } else {
                    callback.invoke(SocketClient.this.token);
                }
            }
        });
    }

    public final void handleTask(Tarea f) {
        NoopCallback success = NoopCallback.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
