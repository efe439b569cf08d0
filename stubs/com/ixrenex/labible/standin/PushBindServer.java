package com.ixrenex.labible.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push server's token binding (not a real service): a small HTTP server on
 * 127.0.0.1 that the app reaches through FBMsgService.BIND_URL (BuildConfig.PUSH_BIND_URL).
 * It takes POST /v1/api/binduser with the headers TOKEN = md5(package) and TAG = x and a body that
 * is the URL-encoded Base64 of a JSON object {s1:"fcm", r1:token, a1, e1:{...}}, as
 * FBMsgService.doBindToken sends it. A well-formed request is kept (the decoded JSON) and answered
 * {"code":1}; anything else gets HTTP 400 {"code":-1}.
 * Run alone: java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
 *   com.ixrenex.labible.standin.PushBindServer 8766
 */
public final class PushBindServer {

    public static final String PATH = "/v1/api/binduser";
    private static final String PACKAGE = "com.ixrenex.labible";

    private final HttpServer server;
    /** The decoded JSON bodies of the well-formed requests, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    private PushBindServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Port 0 picks a free port. */
    public static PushBindServer start(int port) throws IOException {
        return new PushBindServer(port);
    }

    /** The value for FBMsgService.BIND_URL. */
    public String bindUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String json = null;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            if ("POST".equals(ex.getRequestMethod())
                    && md5(PACKAGE).equals(ex.getRequestHeaders().getFirst("TOKEN"))
                    && "x".equals(ex.getRequestHeaders().getFirst("TAG"))) {
                String base64 = URLDecoder.decode(new String(raw, StandardCharsets.UTF_8), "UTF-8");
                String text = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                JsonElement token = o.get("r1");
                if ("fcm".equals(o.get("s1").getAsString()) && token != null && !token.getAsString().isEmpty()
                        && o.get("a1").getAsInt() > 0 && o.get("e1").isJsonObject()) {
                    json = text;
                }
            }
        } catch (RuntimeException malformed) {
            json = null;
        }
        if (json != null) received.add(json);
        byte[] answer = (json != null ? "{\"code\":1}" : "{\"code\":-1}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(json != null ? 200 : 400, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        PushBindServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
        System.out.println("push bind stand-in at " + s.bindUrl());
    }
}
