// Stand-in for the SVGAPlayer library (not served): only what the app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Loads an .svga file off the main thread and reports its movie parameters on the main thread.
 * Reads the 2.x form (zlib-deflated protobuf) and the 1.x zip form (movie.binary or movie.spec).
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored; the library uses it for asset loading and its cache.
     */
    public SVGAParser(Context context) {}

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                report(parse(in), callback);
            } catch (Exception e) {
                report(null, callback);
            }
        });
    }

    public void decodeFromInputStream(final InputStream in, final ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try {
                report(parse(in), callback);
            } catch (Exception e) {
                report(null, callback);
            }
        });
    }

    private void report(final SVGAVideoEntity entity, final ParseCompletion callback) {
        main.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    /**
     * Only the view box, frame rate and frame count are read. The sprites, images and audio that
     * the library decodes are skipped, so the entity carries no drawable content.
     */
    static SVGAVideoEntity parse(InputStream in) throws Exception {
        byte[] data = readAll(in);
        if (data.length > 1 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.getName().endsWith("movie.binary")) return fromMovie(readAll(zip));
                    if (e.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                        JSONObject box = movie.getJSONObject("viewBox");
                        return new SVGAVideoEntity(box.getDouble("width"), box.getDouble("height"), movie.optInt("fps", 20), movie.optInt("frames"));
                    }
                }
            }
            throw new IOException("no movie in archive");
        }
        return fromMovie(readAll(new InflaterInputStream(new ByteArrayInputStream(data))));
    }

    /** MovieEntity field 2 is MovieParams {1 viewBoxWidth float, 2 viewBoxHeight float, 3 fps int32, 4 frames int32}. */
    private static SVGAVideoEntity fromMovie(byte[] movie) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(movie);
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (tag != (2 << 3 | 2)) { in.skipField(tag); continue; }
            CodedInputStream params = CodedInputStream.newInstance(in.readByteArray());
            float width = 0, height = 0;
            int fps = 20, frames = 0;
            for (int t; (t = params.readTag()) != 0; ) {
                switch (t >>> 3) {
                    case 1: width = params.readFloat(); break;
                    case 2: height = params.readFloat(); break;
                    case 3: fps = params.readInt32(); break;
                    case 4: frames = params.readInt32(); break;
                    default: params.skipField(t);
                }
            }
            return new SVGAVideoEntity(width, height, fps, frames);
        }
        throw new IOException("no movie params");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
