package com.belnonex.evmelix.core.api.bll;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts stubs/server on a free loopback port for a test, and logs in through its OAuth form. */
public final class StandInServer implements AutoCloseable {
    public final String baseUrl;
    /** The server keeps the account's files under root/files. */
    public final File root;
    /** The refresh token of the last logIn. */
    public String refreshToken;
    private final Process process;

    public StandInServer() throws Exception {
        this(freePort());
    }

    /** On the given port: 8765 is where the app's address resources point. */
    public StandInServer(int port) throws Exception {
        this(port, Files.createTempDirectory("standin").toFile(), 3600);
    }

    /** On the given port, its access tokens expiring the given seconds after they are issued. */
    public StandInServer(int port, long tokenTtlSeconds) throws Exception {
        this(port, Files.createTempDirectory("standin").toFile(), tokenTtlSeconds);
    }

    /** On the given port over the files and state an earlier server left in root: the same server started again. */
    public StandInServer(int port, File root) throws Exception {
        this(port, root, 3600);
    }

    /** On the given port, taking uploads at the given bytes a second, as over a slow line. */
    public StandInServer(int port, long tokenTtlSeconds, long uploadBytesPerSecond) throws Exception {
        this(port, Files.createTempDirectory("standin").toFile(), tokenTtlSeconds, uploadBytesPerSecond);
    }

    private StandInServer(int port, File root, long tokenTtlSeconds) throws Exception {
        this(port, root, tokenTtlSeconds, 0);
    }

    private StandInServer(int port, File root, long tokenTtlSeconds, long uploadBytesPerSecond) throws Exception {
        this.root = root;
        // fails when the port is taken: a server left over from a killed run would answer in this one's place
        new ServerSocket(port).close();
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/src/StandInServer.java", "--port", String.valueOf(port), "--root", root.getPath(),
                "--token-ttl", String.valueOf(tokenTtlSeconds), "--throttle", String.valueOf(uploadBytesPerSecond),
                "--exit-with", String.valueOf(ProcessHandle.current().pid()))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(new File(root, "server.log"))).start();
        baseUrl = "http://localhost:" + port + "/";
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("localhost", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in server did not start");
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The login form sent for the given authorization page, as a browser sends it: the redirect it answers. */
    public String authorize(String page) throws IOException {
        return post("oauth2/authorize", new URL(page).getQuery() + "&username=demo&password=demo&action=allow").getHeaderField("Location");
    }

    /** The authorization-code flow as the login WebView and the token request run it. */
    public String logIn() throws IOException {
        String form = "response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=" + enc("http://localhost:12345/")
                + "&scope=webstorage&username=demo&password=demo&action=allow";
        HttpURLConnection authorize = post("oauth2/authorize", form);
        authorize.setInstanceFollowRedirects(false);
        Matcher code = Pattern.compile("code=([^&]+)").matcher(String.valueOf(authorize.getHeaderField("Location")));
        if (!code.find()) throw new IOException("no code: " + authorize.getResponseCode());
        HttpURLConnection token = post("oauth2/token", "grant_type=authorization_code&code=" + code.group(1)
                + "&redirect_uri=" + enc("http://localhost:12345/") + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET");
        try (InputStream in = token.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher access = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
            Matcher refresh = Pattern.compile("\"refresh_token\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
            if (!access.find() || !refresh.find()) throw new IOException("no access token");
            refreshToken = refresh.group(1);
            return access.group(1);
        }
    }

    /** Whether the server still takes the access token (it answers user/me with it). */
    public boolean accepts(String accessToken) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "user/me").openConnection();
            c.setRequestProperty("Authorization", "Bearer " + accessToken);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private HttpURLConnection post(String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        c.getResponseCode();
        return c;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // the port is free again only once the server has exited
        process.waitFor();
    }
}
