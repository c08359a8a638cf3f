package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import testing.TestBackend;

/** The stand-in answers the shell by the application key the app sends, and keeps registered devices. */
public class ShellRoutesTest {
    private static String[] call(String method, String path, String appKey, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.get().url() + path).openConnection();
        c.setRequestMethod(method);
        if (appKey != null) c.setRequestProperty("Solo-App", appKey);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        java.io.InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        return new String[]{String.valueOf(status), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
    }

    @Test
    public void settingsFollowTheApplicationKey() throws Exception {
        String[] bh = call("GET", "applications?include=concept,popup", "jasmis-bh", null);
        String[] sa = call("GET", "applications?include=concept,popup", "jasmis-sa", null);
        assertEquals("200", bh[0]);
        assertTrue(bh[1].contains("\"label\":\"Jasmis Bahrain\"") && bh[1].contains("\"type\":\"popup\""));
        assertTrue(sa[1].contains("\"label\":\"Jasmis Saudi\"") && !sa[1].contains("\"type\":\"popup\""));
        assertTrue(sa[1].contains("content/jasmis-sa.json"));
    }

    @Test
    public void unknownApplicationIsNotFound() throws Exception {
        assertEquals("404", call("GET", "applications", "nobody", null)[0]);
    }

    @Test
    public void cmsPagesAndTheirContent() throws Exception {
        String[] pages = call("GET", "cms/pages", "jasmis-sa", null);
        assertTrue(pages[1].contains("\"id\":\"711\"") && !pages[1].contains("\"id\":\"701\""));
        assertTrue(call("GET", "cms/pages/711/content?lang=ar-sa", null, null)[1].contains("جاسميز السعودية"));
    }

    @Test
    public void pdfPageServesAPdf() throws Exception {
        String[] pages = call("GET", "cms/pages", "jasmis-bh", null);
        assertTrue(pages[1].contains("cms/pages/703/file.pdf"));
        String[] file = call("GET", "cms/pages/703/file.pdf", null, null);
        assertTrue(file[1].startsWith("%PDF-1.4") && file[1].contains("Jasmis menu") && file[1].endsWith("%%EOF\n"));
    }

    @Test
    public void registeredDeviceGetsAnId() throws Exception {
        String[] created = call("POST", "push-notifications/devices", "jasmis-bh", "{\"token\":\"tok-1\"}");
        assertTrue(created[1].contains("\"token\":\"tok-1\"") && created[1].contains("\"application\":\"jasmis-bh\""));
    }
}
