/*
 * Runs a Node sync-server script as a child process on a port it picks itself, and ties the app's
 * sync client to it. start(script) launches node with port 0 and an empty temporary data file,
 * with stderr sent to a temporary log. It reads the first stdout line within 30 seconds and takes
 * the URL from "listening on …". start() also points SocketManager.serverUrl at that URL. Tests
 * call disconnectSync and then close, which drops the app's socket and store before killing the
 * process. document() reads the data file to see what reached the server.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.Activity;

import app.bita.sync.DocumentStore;
import app.bita.sync.Sync;
import app.bita.sync.SyncSetup;
import app.lantern.transport.SocketManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

/**
 * A server stand-in of stubs/ (a Node script) run as a subprocess on a free port of this machine.
 * The sync server keeps its documents in a --data file, which the tests read to see what reached
 * it; start() points SocketManager.serverUrl at it.
 */
public final class LocalServer implements AutoCloseable {
    /**
     * Group 1 is the full URL, port included, as printed by the script.
     */
    private static final Pattern LISTENING = Pattern.compile("listening on (http://\\S+)");

    private final Process process;
    private final File data;
    private final File log;

    /** The server's address, http://127.0.0.1:port. */
    public String url;

    private LocalServer(Process process, File data, File log) {
        this.process = process;
        this.data = data;
        this.log = log;
    }

    /** The sync server, with the app pointed at it. */
    public static LocalServer start() throws Exception {
        LocalServer server = start("stubs/sync-server/server.js");
        // A static field, so every later connection in this process uses this server until it is
        // set again.
        SocketManager.serverUrl = server.url;
        return server;
    }

    /** Drops the app's sync connection and document store, as at the end of a test on the sync server. */
    public static void disconnectSync() {
        Sync sync = Sync.Companion.getInstance();
        // No Sync instance exists if nothing connected during the test, hence the null check.
        if (sync != null) sync.getSocket().disconnect();
        // Clearing the static store makes the next test open a fresh one.
        DocumentStore.instance = null;
    }

    /**
     * As MainActivity: SyncSetup, then Sync.authenticate with the signed-in user's token. The
     * reference gets the user once the server accepts the token.
     */
    public static AtomicReference<FirebaseUser> authenticate(Activity activity) {
        // Constructed for what its constructor sets up; the object itself is not kept.
        new SyncSetup(activity);
        String token = FirebaseAuth.getInstance().getAccessToken(true).getResult().getToken();
        AtomicReference<FirebaseUser> accepted = new AtomicReference<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        Sync.Companion.authenticate(activity, token, user -> {
            accepted.set(user);
            return Unit.INSTANCE;
        });
        // Returned at once, still empty; callers poll it until the server accepts the token.
        return accepted;
    }

    public static LocalServer start(String script) throws Exception {
        // The data file starts empty, which document() reads as "no documents".
        File data = File.createTempFile("stand-in", ".json");
        File log = File.createTempFile("stand-in", ".log");
        // Port 0 lets the script take a free port, which it reports in its listening line.
        ProcessBuilder builder = new ProcessBuilder("node", script,
                "--port", "0", "--data", data.getPath());
        // Sending stderr to a file keeps an unread pipe from filling, and keeps the output for the
        // failure message.
        builder.redirectError(ProcessBuilder.Redirect.to(log));
        Process process = builder.start();
        LocalServer server = new LocalServer(process, data, log);
        // readLine runs on its own thread so the 30-second timeout can give up on a server that
        // never prints.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
            String line = reader.submit(out::readLine).get(30, TimeUnit.SECONDS);
            // A null line, where the process closed stdout without printing, becomes "" so it
            // fails the match and raises the IOException with the log.
            Matcher m = LISTENING.matcher(line == null ? "" : line);
            if (!m.find()) throw new IOException(script + " did not start: " + line + "\n" + server.log());
            server.url = m.group(1);
            return server;
        } catch (Exception e) {
            // On any failure the process and temp files are removed before rethrowing.
            server.close();
            throw e;
        } finally {
            reader.shutdownNow();
        }
    }

    /** The server's copy of one document of the user, or null while it has none. */
    public JsonObject document(String uid, String collection, String id) throws IOException {
        // The whole file is read on every call, so each call sees the server's latest write.
        String text = new String(Files.readAllBytes(data.toPath()), UTF_8);
        if (text.trim().isEmpty()) return null;
        JsonElement e = JsonParser.parseString(text);
        // Walks uid, then collection, then id; any missing or non-object level gives null. For
        // example, {"u":{"c":{"d":{…}}}} with ("u","c","d") returns the innermost object.
        for (String key : new String[] {uid, collection, id}) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(key);
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public String log() throws IOException {
        return new String(Files.readAllBytes(log.toPath()), UTF_8);
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        // A polite stop first, then a forced one, waiting at most 5 seconds for each.
        if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
        // Temp files go only after the process has stopped writing to them.
        data.delete();
        log.delete();
    }
}
