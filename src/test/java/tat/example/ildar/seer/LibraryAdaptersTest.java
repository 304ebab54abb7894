package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.profile.ImageLoadCallback;

/** The app's request and image-loading calls reach a server on this machine through the library adapters. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAdaptersTest {
    private HttpServer server;
    private String baseUrl;
    private final AtomicReference<String> received = new AtomicReference<>();
    private byte[] image;

    @Before
    public void startServer() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        image = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/groups/repost_group.php", exchange -> {
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + "\n" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply(exchange, "[{\"result\":\"1\"}]".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> reply(exchange, image));
        server.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void multipartPostReachesTheServerAndItsReplyTheAppCallback() throws Exception {
        // The form the app builds for a group repost (RepostGroupClickListener), sent as it sends it.
        okhttp3.x.a builder = new okhttp3.x.a();
        builder.c(okhttp3.x.f);
        builder.a("user_id", "u1");
        builder.a("group_id", "g7");
        okhttp3.x body = builder.b();
        okhttp3.A.a requestBuilder = new okhttp3.A.a();
        com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), baseUrl, "groups/repost_group.php", requestBuilder);
        requestBuilder.c("POST", body);
        okhttp3.A request = requestBuilder.a();
        okhttp3.y client = new okhttp3.y();
        CountDownLatch handled = new CountDownLatch(1);
        // Idle once the callback has returned from the reply.
        client.dispatcher().setIdleCallback(handled::countDown);

        com.caverock.androidsvg.j.b(client, client, request).d(new EmptyResponseCallback3());

        assertTrue(handled.await(10, TimeUnit.SECONDS));
        String sent = received.get();
        assertTrue(sent, sent.startsWith("POST multipart/form-data; boundary="));
        assertTrue(sent, sent.contains("name=\"user_id\"\r\nContent-Length: 2\r\n\r\nu1\r\n"));
        assertTrue(sent, sent.contains("name=\"group_id\"\r\nContent-Length: 2\r\n\r\ng7\r\n"));
    }

    @Test
    public void picassoLoadsTheImageIntoTheView() throws Exception {
        // Robolectric does not start the manifest's providers; Picasso's gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setScaleType(ImageView.ScaleType.CENTER);

        // As My_Profile_Activity loads an image into a view, with its own callback.
        com.squareup.picasso.w request = com.squareup.picasso.s.d().f(baseUrl + "images/a.png");
        request.c(view, new ImageLoadCallback(view));

        long end = System.currentTimeMillis() + 10_000;
        while (view.getScaleType() != ImageView.ScaleType.FIT_CENTER && System.currentTimeMillis() < end) {
            // Picasso batches its results on a 200 ms delay of the (paused) looper clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNotNull(view.getDrawable());
        // The app's callback ran on success and fitted the image (PhotoView stand-in).
        assertEquals(ImageView.ScaleType.FIT_CENTER, view.getScaleType());
    }
}
