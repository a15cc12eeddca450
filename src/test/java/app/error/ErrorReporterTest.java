/*
 * Points ErrorReporter's static endpoint at a local MockWebServer, enables reporting, feeds five
 * errors, then reads the one POST received to check its method, path, JSON content type and body.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** With reporting on for this channel, the fifth error posts the batch as JSON and starts a new one. */
@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    @Test
    public void fifthErrorPostsTheBatch() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        try {
            ErrorReporter.reportUrl = server.url("/api/device/exception").toString();
            ErrorReporter.enabled = true;
            ErrorReporter.deviceName = "Panel_Solaire";
            for (int i = 1; i <= 5; i++) {
                ErrorReporter.collectError("fault " + i);
            }
            // errorLog is already null right after the fifth call.
            assertNull(ErrorReporter.errorLog);

            // Waits up to 60 s, so the post may finish after collectError returns; null here means
            // nothing was sent.
            RecordedRequest request = server.takeRequest(60, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertEquals("/api/device/exception", request.getPath());
            assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            // No device is connected, so the MAC and name are empty and deviceName is left out.
            assertEquals("Panel_Solaire    ", body.getString("macAddr"));
            assertFalse(body.has("deviceName"));
            // content is a JSON array held as a string field, one entry per error in order.
            JSONArray content = new JSONArray(body.getString("content"));
            assertEquals(5, content.length());
            // Each entry ends with a full-width colon and then the message.
            assertTrue(content.getString(4).endsWith("：fault 5"));
        } finally {
            // enabled is static, so it is switched off again for other tests.
            ErrorReporter.enabled = false;
            server.shutdown();
        }
    }
}
