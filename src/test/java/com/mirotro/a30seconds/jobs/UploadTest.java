/*
 * Calls OssUtils directly after a login. upload() passes the asynchronous callback's answer to the
 * test thread through a one-slot queue and waits up to 30 seconds for it. A 5000-byte random file
 * must come back as a "/img/….jpg" path whose bytes, fetched from OssUtils' domain, match exactly.
 * A path with no file must report failure.
 */
package com.mirotro.a30seconds.jobs;

import com.mirotro.a30seconds.Host;
import com.mirotro.a30seconds.utils.oss.OssUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A logged-in user's upload through utils/oss, as the screens call it, is served back at the URL it reports. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @BeforeClass
    public static void standIns() throws Exception { Host.standIns(); }

    /** Uploads as a screen does (init, then uploadByPath into a folder); answers "success <url>" or "failure". */
    private static String upload(String localFile) throws Exception {
        // One slot holds the single answer the callback adds.
        BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
        OssUtils.Companion.getInstance().init(0);
        OssUtils.Companion.getInstance().uploadByPath("img/", localFile, new OssUtils.IOssCallBack() {
            @Override public void success(String url) { result.add("success " + url); }
            @Override public void progress(int progress) { }
            @Override public void failure() { result.add("failure"); }
        });
        // poll gives null after 30 seconds; that becomes "no answer", so a timeout shows in the
        // assertion message.
        String r = result.poll(30, TimeUnit.SECONDS);
        return r == null ? "no answer" : r;
    }

    @Test
    public void anUploadedFilesUrlServesTheSameBytes() throws Exception {
        new Host().loginAs("13860000301", "1");
        File f = File.createTempFile("photo", ".jpg");
        byte[] bytes = new byte[5000];
        // The fixed seed 7 makes the file's bytes the same on every run.
        new java.util.Random(7).nextBytes(bytes);
        Files.write(f.toPath(), bytes);
        String r = upload(f.getPath());
        assertTrue(r, r.startsWith("success /img/") && r.endsWith(".jpg"));
        // Removing the "success " prefix leaves the reported path, which is appended to the
        // domain.
        String url = r.substring("success ".length());
        // readAllBytes reads the whole response, so a short or extra byte fails the array
        // comparison.
        try (InputStream in = new URL(OssUtils.Companion.getDomain() + url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void aMissingFileReportsFailure() throws Exception {
        new Host().loginAs("13860000302", "1");
        // The test never creates this file, so the upload has nothing to read.
        File f = new File(System.getProperty("java.io.tmpdir"), "no-such-photo-302.jpg");
        assertEquals("failure", upload(f.getPath()));
    }
}
