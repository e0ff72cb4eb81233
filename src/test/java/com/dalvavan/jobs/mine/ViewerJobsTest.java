/*
 * Drives the app's in-page browser and related viewers under Robolectric against a local stub
 * backend. Most tests open WebViewActivity through page, find its WebView with
 * WorkTasksJobsTest.findWebView, and send JSON actions to the ReactNativeWebView bridge through
 * post. They then check what the activity started or changed, using Session.next, the shadow
 * window manager or the request headers seen by a short-lived HTTP server. The PDF, static-HTML
 * and gallery screens are launched directly with their extras. Host.startServer runs before each
 * test and StubServer.stop after it.
 */
package com.dalvavan.jobs.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvavan.R;
import com.dalvavan.customerView.MusicPlayerFloat;
import com.dalvavan.host.Host;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.activity.scan.ScanActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmStaticWebViewActivity;
import com.dalvavan.utils.NetWorkConfigUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer;

import static com.dalvavan.jobs.mine.Session.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 page host and its bridge, image gallery, PDF, static HTML, scanning, audio float. */
@RunWith(RobolectricTestRunner.class)
public class ViewerJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test; tearDown stops it, so every test has its own start and stop.
        Host.startServer();
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test even when the test fails, so a failure does not leave
        // the server running into the next test.
        StubServer.stop();
    }

    /**
     * Opens WebViewActivity on the H5 URL the config gives for code 3003, with the given title; it
     * is the common starting point for the bridge tests.
     */
    private static WebViewActivity page(String title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3003)).putExtra("title", title);
        return Host.launch(WebViewActivity.class, i);
    }

    /** Posts a message the way the page's window.ReactNativeWebView.postMessage does. */
    private static void post(WebView web, String json) throws Exception {
        // The page reaches native code through a JavaScript interface registered under the name
        // ReactNativeWebView, and the shadow hands back that registered object, so no JavaScript
        // runs. Reflection is used because the object's class is not referenced here, and
        // getMethod throws NoSuchMethodException unless postMessage is public and takes one
        // String.
        Object bridge = shadowOf(web).getJavascriptInterface("ReactNativeWebView");
        Method m = bridge.getClass().getMethod("postMessage", String.class);
        m.invoke(bridge, json);
        // Each post ends with Host.settle(500), so callers check the outcome straight after
        // posting without a settle of their own.
        Host.settle(500);
    }

    /** An H5 page opens with its title and URL (before onResume tells the page it is active). */
    @Test
    public void webPageOpens() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3003)).putExtra("title", "智盟");
        // Only create and start are run, not resume, so the title and first loaded URL are checked
        // before the activity reaches onResume.
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, i).create().start().get();
        // Drains the main looper so work queued during create and start has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("智盟", ((TextView) w.findViewById(R.id.midText)).getText().toString());
        WebView web = WorkTasksJobsTest.findWebView(w.getWindow().getDecorView());
        // The shadow records the last URL passed to loadUrl; contains is used so whatever else the
        // URL carries does not matter.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/zm-h5/home"));
    }

    /** Bridge services: a detail link opens another page, callPhone dials, close ends the page. */
    @Test
    public void bridgeServices() throws Exception {
        WebViewActivity w = page("智盟");
        WebView web = WorkTasksJobsTest.findWebView(w.getWindow().getDecorView());
        // linkType 1 with a url is expected to start another WebViewActivity that carries the same
        // url.
        post(web, "{\"action\":\"detail\",\"data\":{\"linkType\":1,\"url\":\"http://127.0.0.1/zm-h5/projectShare\"}}");
        Intent detail = next(w);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1/zm-h5/projectShare", detail.getStringExtra("url"));
        post(web, "{\"action\":\"callPhone\",\"data\":{\"title\":\"13800000003\"}}");
        Intent dial = next(w);
        // The number in data.title must come out as a tel: URI on the started intent.
        assertEquals("tel:13800000003", dial.getDataString());
        post(web, "{\"action\":\"shareOnePlatform\",\"data\":{\"channel\":\"miniApp\",\"projectId\":\"PRJ01\",\"url\":\"http://127.0.0.1/zm-h5/projectShare\"}}");
        // The share is read from the latest ShareAction, and its media is cast to UMMin, so the
        // cast fails if the miniApp channel shared any other media type.
        String path = ((com.umeng.socialize.media.UMMin) com.umeng.socialize.ShareAction.getLatest().getMedia()).getPath();
        assertTrue(path, path.contains("projectId=PRJ01")); // the mini-program card opens the project
        // close is posted last because it ends the activity; isFinishing turns true as soon as
        // finish has been called.
        post(web, "{\"action\":\"close\"}");
        assertTrue(w.isFinishing());
    }

    /** ImagesPreview opens the gallery at the chosen image. */
    @Test
    public void imagesPreviewOpensGallery() throws Exception {
        WebViewActivity w = page("图片");
        WebView web = WorkTasksJobsTest.findWebView(w.getWindow().getDecorView());
        // index is zero-based: index 1 of three images is the second one, which the gallery
        // counter shows as 2/3.
        post(web, "{\"action\":\"imagesPreview\",\"data\":{\"index\":1,\"imgs\":[\"http://127.0.0.1/a.png\",\"http://127.0.0.1/b.png\",\"http://127.0.0.1/c.png\"]}}");
        Intent gallery = next(w);
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        ImageGalleryActivity g = Host.launch(ImageGalleryActivity.class, gallery);
        assertEquals("2/3", ((TextView) g.findViewById(R.id.tv_number)).getText().toString());
    }

    /** The PDF page shows its time line for the file it is given. */
    @Test
    public void pdfPreviewShowsFile() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PdfPreviewActivity.class)
                .putExtra("fileUrl", "http://127.0.0.1/files/report.pdf").putExtra("timeText", "2023-11-15");
        // The title is set by the screen, not taken from an extra, while the time text is shown
        // exactly as it was passed.
        PdfPreviewActivity p = Host.launch(PdfPreviewActivity.class, i);
        assertEquals("文件预览", ((TextView) p.findViewById(R.id.midText)).getText().toString());
        assertEquals("2023-11-15", ((TextView) p.findViewById(R.id.tv_time)).getText().toString());
    }

    /** The static page shows the given HTML under the given title. */
    @Test
    public void staticHtmlShown() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZmStaticWebViewActivity.class)
                .putExtra("title", "病历").putExtra("content", "<p>请上传近三个月病历</p>");
        ZmStaticWebViewActivity s = Host.launch(ZmStaticWebViewActivity.class, i);
        assertEquals("病历", ((TextView) s.findViewById(R.id.midText)).getText().toString());
        assertEquals("上传病历", ((TextView) s.findViewById(R.id.tv_upload)).getText().toString());
        // The HTML goes to loadDataWithBaseURL, not loadUrl, so the shadow's record of that call
        // holds the exact content string.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) s.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals("<p>请上传近三个月病历</p>", data.data);
    }

    /** The page's qrCode request opens the scanner. */
    @Test
    public void qrCodeOpensScanner() throws Exception {
        // Camera permission is granted on the shadow application before the page opens, so the
        // qrCode action can go on to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebViewActivity w = page("扫码");
        WebView web = WorkTasksJobsTest.findWebView(w.getWindow().getDecorView());
        post(web, "{\"action\":\"qrCode\",\"data\":{\"callBackId\":\"cb1\"}}");
        // The scanner is started for a result, so it is read from the for-result queue and not
        // from the plain started-activity queue.
        Intent scan = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
    }

    /** An audio link (linkType 6) shows the player float. */
    @Test
    public void audioLinkShowsPlayerFloat() throws Exception {
        WebViewActivity w = page("音频");
        WebView web = WorkTasksJobsTest.findWebView(w.getWindow().getDecorView());
        post(web, "{\"action\":\"detail\",\"data\":{\"linkType\":6,\"url\":\"http://127.0.0.1/a.mp3&showHeader=1\"}}");
        boolean shown = false;
        // The float is added to the window manager rather than to the activity's layout, so the
        // views registered with the shadow window manager are searched. It counts as shown whether
        // it was added directly or as the first child of a wrapping ViewGroup, and |= keeps any
        // earlier match.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(w.getWindowManager())).getViews()) {
            shown |= v instanceof MusicPlayerFloat || (v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() > 0
                    && ((android.view.ViewGroup) v).getChildAt(0) instanceof MusicPlayerFloat);
        }
        assertTrue(shown);
    }

    /** A page's download sends the session token to the app's own host only, not to another host. */
    @Test
    public void downloadSendsTokenToOwnHostOnly() throws Exception {
        // The token from this login is the value expected in the header of the own-host download.
        String token = Host.loginAs("13800000003", "pass3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A concurrent map is used because the HttpServer handler runs on the server's own thread
        // while the test thread reads the results.
        Map<String, String> sent = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 takes
        // the system default.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            // Records the token header for each request path. A request without the header stores
            // the string "null" through String.valueOf, which is what the other-host assertion
            // expects.
            sent.put(ex.getRequestURI().getPath(), String.valueOf(ex.getRequestHeaders().getFirst("TM-Header-Token")));
            // A length of -1 sends a 200 with no body, which is enough for the download request to
            // complete.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        files.start();
        try {
            WebView web = WorkTasksJobsTest.findWebView(page("下载").getWindow().getDecorView());
            int port = files.getAddress().getPort();
            post(web, "{\"action\":\"download\",\"data\":{\"url\":\"http://localhost:" + port + "/other.pdf\",\"name\":\"other.pdf\"}}");
            post(web, "{\"action\":\"download\",\"data\":{\"url\":\"http://127.0.0.1:" + port + "/own.pdf\",\"name\":\"own.pdf\"}}");
            Host.settle(1500);
            // "null" means other.pdf arrived without the header; if that request never arrived,
            // get returns a Java null and this fails too.
            assertEquals("null", sent.get("/other.pdf"));
            assertEquals(token, sent.get("/own.pdf"));
        } finally {
            // Stopped with no delay inside finally, so the port is released even when an assertion
            // fails.
            files.stop(0);
        }
    }
}
