// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, which no
// registry serves): a local HTTP proxy that streams a video to the player while saving it, and
// serves videos already saved from the cache.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private final File cacheDir;
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pool.submit(this::acceptLoop);
    }

    /** A file URL for a saved video, otherwise the proxy's URL for it. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) return Uri.fromFile(file).toString();
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort()
                + "/" + Uri.encode(url);
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public void shutdown() {
        pool.shutdownNow();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, d)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.submit(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String line = in.readLine();
            if (line == null || line.split(" ").length < 2) return;
            String url = Uri.decode(line.split(" ")[1].substring(1));
            long from = 0;
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                String lower = h.toLowerCase(Locale.US);
                if (lower.startsWith("range: bytes=")) from = Long.parseLong(lower.substring(13, lower.indexOf('-')).trim());
            }
            OutputStream out = s.getOutputStream();
            File file = cacheFile(url);
            if (file.exists()) sendFile(file, from, out);
            else if (from == 0 && downloading.add(url)) download(url, file, out);
            else relay(url, from, out);
        } catch (Exception ignored) {
        }
    }

    private void sendFile(File file, long from, OutputStream out) throws IOException {
        long length = file.length();
        writeHead(out, from > 0 ? 206 : 200, length - from,
                from > 0 ? "bytes " + from + "-" + (length - 1) + "/" + length : null);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(from);
            byte[] buf = new byte[8192];
            for (int n; (n = raf.read(buf)) != -1; ) out.write(buf, 0, n);
        }
    }

    /** Streams the whole video to the player and into the cache; the saving goes on if the player leaves. */
    private void download(String url, File file, OutputStream out) throws IOException {
        File tmp = new File(file.getPath() + ".download");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream body = conn.getInputStream(); FileOutputStream save = new FileOutputStream(tmp)) {
            writeHead(out, conn.getResponseCode(), conn.getContentLengthLong(), null);
            byte[] buf = new byte[8192];
            for (int n; (n = body.read(buf)) != -1; ) {
                save.write(buf, 0, n);
                if (out != null) {
                    try {
                        out.write(buf, 0, n);
                    } catch (IOException playerLeft) {
                        out = null;
                    }
                }
            }
            save.close();
            if (conn.getResponseCode() == 200 && (conn.getContentLengthLong() < 0 || tmp.length() == conn.getContentLengthLong())) {
                tmp.renameTo(file);
            }
        } finally {
            tmp.delete();
            conn.disconnect();
            downloading.remove(url);
        }
    }

    /** A seek into a video not saved yet goes straight to the origin. */
    private void relay(String url, long from, OutputStream out) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        if (from > 0) conn.setRequestProperty("Range", "bytes=" + from + "-");
        try (InputStream body = conn.getInputStream()) {
            writeHead(out, conn.getResponseCode(), conn.getContentLengthLong(), conn.getHeaderField("Content-Range"));
            byte[] buf = new byte[8192];
            for (int n; (n = body.read(buf)) != -1; ) out.write(buf, 0, n);
        } finally {
            conn.disconnect();
        }
    }

    private static void writeHead(OutputStream out, int code, long length, String contentRange) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(code == 206 ? " Partial Content" : " OK")
                .append("\r\nContent-Type: video/mp4\r\nAccept-Ranges: bytes\r\nConnection: close\r\n");
        if (length >= 0) head.append("Content-Length: ").append(length).append("\r\n");
        if (contentRange != null) head.append("Content-Range: ").append(contentRange).append("\r\n");
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
