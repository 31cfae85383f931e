/*
 * Runs a local HTTP server as a separate JVM process and routes the app's HTTP through it by
 * setting http.proxyHost and http.proxyPort. start launches it once and records its port in a
 * system property, which also serves as the already-started flag. withChangedData launches a
 * second server over a copy of the data and swaps the proxy port for the length of a Runnable,
 * then swaps it back. sentCode queries the first server directly, bypassing the proxy, and asked
 * scans the log of whichever server is answering.
 */
package com.calbedor.xzw;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Starts the server stand-in (stubs/server/NewsServer.java) once per test JVM, and points the
 * app's HTTP at it through the JVM's proxy properties. Its output goes to target/stand-in.log.
 * A test may run against a second one with changed data ({@link #withChangedData}).
 */
public final class StandIn {

    /** Set once the stand-in listens; system properties outlive Robolectric's class loaders. */
    private static final String PORT = "standin.port";
    /**
     * Log of the first server; the relative path resolves against the JVM's working directory.
     */
    private static final String LOG = "target/stand-in.log";
    /** The log of the stand-in that answers now. */
    private static String answering = LOG;

    private StandIn() {
    }

    /**
     * Synchronized and checked against the property, so neither concurrent callers nor a later
     * sandbox launch a second first server.
     */
    public static synchronized void start() {
        if (System.getProperty(PORT) != null) {
            return;
        }
        int port = launch("stubs/data", new File(LOG));
        // Java's default proxy selection reads these properties, so plain http requests for any
        // host go to this port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Set last, so the flag is up only once the server is reachable and requests are routed to
        // it.
        System.setProperty(PORT, String.valueOf(port));
    }

    /**
     * Runs run with the app pointed at a second stand-in, whose data is stubs/data with some
     * files (path under the data folder → content) replaced; then the first one answers again.
     */
    public static void withChangedData(Map<String, String> changedFiles, Runnable run) {
        start();
        try {
            // A new temporary folder under target on each call, so copies from earlier calls are
            // never reused.
            Path data = Files.createTempDirectory(Files.createDirectories(Paths.get("target")), "stand-in-data");
            Path from = Paths.get("stubs/data");
            try (Stream<Path> files = Files.walk(from)) {
                // Files.walk yields the root first and each folder before its contents, so a
                // folder is copied as an empty directory before its files land in it.
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Example: stubs/data/bbgx/a.json is copied to data/bbgx/a.json.
                    Files.copy(file, data.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            for (Map.Entry<String, String> changed : changedFiles.entrySet()) {
                // Writes the text as UTF-8 over the copied file; the key's parent folders must
                // already exist under stubs/data.
                Files.writeString(data.resolve(changed.getKey()), changed.getValue());
            }
            // The second server logs next to its data folder, to the folder's name plus .log.
            int port = launch(data.toString(), new File(data + ".log"));
            try {
                // Only the port changes; the host stays 127.0.0.1.
                System.setProperty("http.proxyPort", String.valueOf(port));
                answering = data + ".log";
                run.run();
            } finally {
                // Restored to the first server's port even when run throws, so later requests
                // reach the first server.
                System.setProperty("http.proxyPort", System.getProperty(PORT));
                answering = LOG;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a stand-in on the data folder and waits until it listens; returns its port. */
    private static int launch(String data, File log) {
        try {
            int port;
            // Binding port 0 gets a free port from the OS; the socket is closed right away so the
            // server process can bind it.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            // Runs the server's source file with the current JVM's java launcher, in single-file
            // source mode, passing the port and data folder as arguments.
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/NewsServer.java", String.valueOf(port), data)
                    .redirectErrorStream(true).redirectOutput(log).start();
            // The process is destroyed when the test JVM exits, not after each test.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long deadline = System.currentTimeMillis() + 60_000;
            while (true) {
                // Polls by connecting; a successful connect means the server listens, and the
                // socket is closed at once.
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    return port;
                } catch (IOException notYet) {
                    // Fails early if the process has died, e.g. when the source does not compile;
                    // its output is in the log.
                    if (!server.isAlive() || System.currentTimeMillis() > deadline) {
                        throw new IllegalStateException("the stand-in did not start, see " + log, notYet);
                    }
                    // Retries every 100 ms for up to 60 seconds.
                    Thread.sleep(100);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The last verification code that the stand-in's SMS or e-mail gateway sent to loginname,
     * or null when it sent none.
     */
    public static String sentCode(String loginname) {
        start();
        try {
            // Talks to the server's own /_standin/code path on the first server's real port.
            URL url = new URL("http://127.0.0.1:" + System.getProperty(PORT) + "/_standin/code?to="
                    + URLEncoder.encode(loginname, "UTF-8"));
            // NO_PROXY keeps this request off the proxy properties set in start.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            // Any status other than 200 means no code was sent to loginname.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body, read as UTF-8, is the code.
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the log of the stand-in that answers now shows a request for a URL that holds part
     * (the app encodes it as URLEncoder does).
     */
    public static boolean asked(String part) {
        try {
            // Reads the whole log each time, so a match may come from any earlier request that
            // server logged, including one from an earlier test.
            return Files.readString(Paths.get(answering)).contains(part);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
