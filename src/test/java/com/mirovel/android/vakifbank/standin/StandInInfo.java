package com.mirovel.android.vakifbank.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * What a test needs of the running stand-in servers: the ready file that StandInRunListener waits
 * for (ports, the trade server's pin) and the stand-in's admin calls (GET /_standin/state, POST
 * /_standin/grant?module=..., POST /_standin/apptoken?trader=..&username=..., POST
 * /_standin/settings?section=...), made over its plain port.
 */
public final class StandInInfo {

    private final Properties ready = new Properties();

    private StandInInfo() throws IOException {
        // standin.dir has the same default that StandInRunListener writes the ready file into.
        File file = new File(System.getProperty("standin.dir", "target/standin"), "ready.properties");
        try (InputStream in = new FileInputStream(file)) {
            ready.load(in);
        }
    }

    public static StandInInfo read() throws IOException {
        return new StandInInfo();
    }

    public int httpsPort() {
        // The value is parsed on every call; a missing key ends in a NumberFormatException.
        return Integer.parseInt(ready.getProperty("httpsPort"));
    }

    public int httpPort() {
        return Integer.parseInt(ready.getProperty("httpPort"));
    }

    public int proxyPort() {
        return Integer.parseInt(ready.getProperty("proxyPort"));
    }

    /** The trade server's pin as the settings document hands it out (tradeServerKey). */
    public String pin() {
        return ready.getProperty("pin");
    }

    /** The base of every URL that the settings document hands out. */
    public String baseUrl() {
        return "https://localhost:" + httpsPort() + "/";
    }

    /**
     * The stand-in's state as JSON text: SMS codes sent, push tokens, alarm counts, licence and trade
     * reports, and "requests": how many calls each "METHOD /path" has had in this run.
     */
    public String state() throws IOException {
        return admin("GET", "state");
    }

    /** Grants a licensed module (e.g. depth2, realtime) for the rest of the run: a test's own call. */
    public String grant(String module) throws IOException {
        return admin("POST", "grant?module=" + module);
    }

    /** Takes back a grant (or a denial) that the test itself made. */
    public String revoke(String module) throws IOException {
        return admin("POST", "grant?module=" + module + "&revoke=1");
    }

    /** Refuses a module that the user otherwise has (e.g. akd, depth), until revoked: a test's own call. */
    public String deny(String module) throws IOException {
        return admin("POST", "grant?module=" + module + "&deny=1");
    }

    /** A one-time app-to-app login token for the trader's user, as JSON text {"token":..}. */
    public String appToken(String trader, String username) throws IOException {
        // The arguments go into the query string exactly as given.
        return admin("POST", "apptoken?trader=" + trader + "&username=" + username);
    }

    /**
     * Puts the JSON text in place of one section of the settings document (e.g. infolist,
     * forceUpdate), or with null gives the data file's back: a test's own call, to be undone by it.
     */
    public String settings(String section, String json) throws IOException {
        return admin("POST", "settings?section=" + section, json);
    }

    private String admin(String method, String path) throws IOException {
        return admin(method, path, null);
    }

    private String admin(String method, String path, String content) throws IOException {
        URL url = new URL("http://127.0.0.1:" + httpPort() + "/_standin/" + path);
        // Proxy.NO_PROXY skips the proxy that the test JVM is set to use, so the call goes
        // straight to the plain port.
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        if (method.equals("POST")) {
            // Every POST sends a body, an empty one when there is no content.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and up are read from the error stream, so their body text comes back
        // instead of the IOException that getInputStream would throw.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads to the end of the stream in 4 KB chunks.
        while ((n = in.read(buffer)) >= 0) {
            body.write(buffer, 0, n);
        }
        in.close();
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }
}
