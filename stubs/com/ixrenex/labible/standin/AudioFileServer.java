package com.ixrenex.labible.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the audio Bible file host (not a real service): a small HTTP server on 127.0.0.1
 * that the app reaches through BuildConfig.AUDIO_BASE_URL. Every path under /library/en/ that
 * ends in "-&lt;ms&gt;.wav" is answered with a tone of that many milliseconds, made on the spot as
 * 8 kHz 16-bit mono PCM WAV; Range requests get 206. Nothing is fetched or stored.
 * Run alone: java -cp target/classes com.ixrenex.labible.standin.AudioFileServer 8765
 */
public final class AudioFileServer {

    private static final Pattern WAV = Pattern.compile("-(\\d+)\\.wav$");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final int RATE = 8000;

    private final HttpServer server;
    /** Paths asked for, in order (GET only). */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private AudioFileServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/library/en/", this::handle);
        server.start();
    }

    /** Port 0 picks a free port. */
    public static AudioFileServer start(int port) throws IOException {
        return new AudioFileServer(port);
    }

    /** The value for BuildConfig.AUDIO_BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/library/en/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Byte size of the WAV served for a tone of ms milliseconds. */
    public static int wavSize(int ms) {
        return 44 + RATE * ms / 1000 * 2;
    }

    static byte[] wav(int ms) {
        int samples = RATE * ms / 1000;
        byte[] b = new byte[44 + samples * 2];
        put(b, 0, "RIFF");
        le(b, 4, b.length - 8, 4);
        put(b, 8, "WAVEfmt ");
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);          // PCM
        le(b, 22, 1, 2);          // mono
        le(b, 24, RATE, 4);
        le(b, 28, RATE * 2, 4);
        le(b, 32, 2, 2);
        le(b, 34, 16, 2);
        put(b, 36, "data");
        le(b, 40, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            le(b, 44 + i * 2, (int) (3000 * Math.sin(2 * Math.PI * 440 * i / RATE)), 2);
        }
        return b;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] b, int at, int v, int n) {
        for (int i = 0; i < n; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher m = WAV.matcher(path);
        if (!m.find()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (!head) requests.add(path);
        byte[] body = wav(Integer.parseInt(m.group(1)));
        int from = 0, to = body.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher r = range == null ? null : RANGE.matcher(range);
        if (r != null && r.matches()) {
            from = Integer.parseInt(r.group(1));
            if (!r.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(r.group(2)));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
        }
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int len = to - from + 1;
        ex.sendResponseHeaders(status, head ? -1 : len);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body, from, len);
            }
        }
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        AudioFileServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("audio stand-in at " + s.baseUrl());
    }
}
