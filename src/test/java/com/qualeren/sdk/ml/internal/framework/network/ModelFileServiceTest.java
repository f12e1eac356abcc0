/*
 * Checks ModelFileService against ReplacementServers, making the same two requests the download
 * worker makes: the version file first, then the zip named after that version. The server is
 * started once for the whole class and closed after it. No Robolectric runner is used, so this
 * runs as a plain JVM test.
 */
package com.qualeren.sdk.ml.internal.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import stubs.server.ReplacementServers;

public class ModelFileServiceTest {

    private static ReplacementServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = ReplacementServers.start(0);
    }

    @AfterClass
    public static void stop() {
        servers.close();
    }

    @Test
    public void downloadsTheVersionFileThenTheModelZip() throws Exception {
        // Retrofit requires a base URL ending in a slash; each downloadFile call passes a full URL
        // of its own.
        ModelFileService service = new Retrofit.Builder().baseUrl(servers.url("files/")).build()
                .create(ModelFileService.class);
        // The worker's two steps: <url>versions-NN.txt, then <url><name>-<version>.zip.
        String url = servers.url("files/") + "models/en/brands_suggester/";
        String version;
        // try-with-resources closes the response body once string() has read it.
        try (ResponseBody body = service.downloadFile(url + "versions-98.txt").execute().body()) {
            version = body.string();
        }
        assertEquals("3", version);
        // The version read above completes the name, here brands-suggester-3.zip, and its first
        // entry is the model file.
        try (ResponseBody body = service.downloadFile(url + "brands-suggester-" + version + ".zip").execute().body();
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body.bytes()))) {
            assertEquals("brands-suggester.tflite", zip.getNextEntry().getName());
        }
        // Version 1 has no zip on the server; execute() does not throw for that, it returns an
        // unsuccessful Response.
        Response<ResponseBody> missing = service.downloadFile(url + "brands-suggester-1.zip").execute();
        assertFalse(missing.isSuccessful());
    }
}
