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

/**
 * Starts the server stand-in (stubs/server/NewsServer.java) once per test JVM, and points the
 * app's HTTP at it through the JVM's proxy properties. Its output goes to target/stand-in.log.
 */
public final class StandIn {

    /** Set once the stand-in listens; system properties outlive Robolectric's class loaders. */
    private static final String PORT = "standin.port";

    private StandIn() {
    }

    public static synchronized void start() {
        if (System.getProperty(PORT) != null) {
            return;
        }
        try {
            int port;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            File log = new File("target/stand-in.log");
            Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/server/NewsServer.java", String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            long deadline = System.currentTimeMillis() + 60_000;
            while (true) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException notYet) {
                    if (!server.isAlive() || System.currentTimeMillis() > deadline) {
                        throw new IllegalStateException("the stand-in did not start, see " + log, notYet);
                    }
                    Thread.sleep(100);
                }
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
            System.setProperty(PORT, String.valueOf(port));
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
            URL url = new URL("http://127.0.0.1:" + System.getProperty(PORT) + "/_standin/code?to="
                    + URLEncoder.encode(loginname, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
