package com.ellerix.livecrickettv.cricketlive.ipllivecricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stub backend for the tests: started once for the test JVM on a data file that each test
 * writes, with the api_keys stand-in's settings pointed at it.
 */
public final class TestBackend {

    /**
     * Shared by every test in the JVM; only the content of the data file changes between tests.
     */
    private static File dataFile;
    private static StubServer server;

    private TestBackend() {
    }

    /** Serves the given data file content from now on; the images folder is beside it. */
    public static synchronized File serve(String json) {
        try {
            // Started only once; later calls only rewrite the data file, so the port and the
            // system properties stay the same for the whole run.
            if (server == null) {
                dataFile = new File(Files.createTempDirectory("backend").toFile(), "data.json");
                // Port 0 lets the system pick a free port, and getPort reports the one chosen.
                server = StubServer.start(dataFile, 0);
                String base = "http://127.0.0.1:" + server.getPort() + "/";
                // These must be set before any activity is launched so that the app's requests
                // reach this server.
                System.setProperty("api_keys.getBaseURL", base);
                System.setProperty("api_keys.getUrlFirebase", base + "config.json");
                System.setProperty("api_keys.getBaseUrlLiveMatch", base + "live/");
            }
            // Overwrites the whole file, so each test sees only its own data.
            Files.writeString(dataFile.toPath(), json);
            // Tests put an images folder in this directory for the server to serve.
            return dataFile.getParentFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A config as the backend sends it, with the given platforms P, start and count C. */
    public static String config(String platforms, boolean start, int count) {
        // Only P, start and C vary; the unit ids are fixed so a test can tell which one an ad slot
        // received.
        return "{\"splash\":true,\"start\":" + start + ",\"live\":false,\"back\":true,\"V\":1,\"C\":" + count
                + ",\"P\":\"" + platforms + "\",\"R\":\"\",\"pp\":\"https://example.com/privacy\","
                + "\"G\":{\"I\":\"g-interstitial\",\"N\":\"g-native\",\"B\":\"g-banner\",\"O\":\"g-app-open\"},"
                + "\"F\":{\"I\":\"f-interstitial\",\"N\":\"f-native\",\"B\":\"f-banner\"}}";
    }

    /**
     * Lets the main looper run, its clock moving on, until the condition holds: the backend's
     * answers arrive on OkHttp's threads and are posted to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        // A 15 second limit on real time, separate from the looper's clock, which idleFor moves
        // on.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Moving the paused main looper's clock 100 ms forward runs posted callbacks and any
            // delayed ones that are now due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives OkHttp's threads time to finish and post their
                // results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda store the intent, since a local captured by a lambda
        // must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept once found rather than read a
        // second time.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
