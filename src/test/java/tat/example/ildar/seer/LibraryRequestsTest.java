package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.profile.ImageLoadCallback;

/** The app's requests and image loads reach a server on this machine through OkHttp and Picasso. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRequestsTest {
    private HttpServer imageServer;
    private String baseUrl;
    private byte[] image;

    @Before
    public void startServer() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        image = png.toByteArray();
        imageServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        imageServer.createContext("/images/", exchange -> reply(exchange, image));
        imageServer.start();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + imageServer.getAddress().getPort() + "/";
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @After
    public void stopServer() {
        imageServer.stop(0);
    }

    @Test
    public void theCityListsMultipartRequestBringsTheServersCitiesIntoTheList() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        // As Main_Activity.openSection("cities") starts it, near Kazan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cities_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("lat", "55.79");
        intent.putExtra("lon", "49.12");
        intent.putExtra("paystatus", 0);
        Robolectric.buildActivity(Cities_List_Activity.class, intent).setup();

        // CitiesLoader posts the form (user_id, lat, lon, dist_up, up_or_down, search) through
        // OkHttp; CitiesResponseCallback parses the reply and adds the cities, nearest first.
        long end = System.currentTimeMillis() + 10_000;
        while (Cities_List_Activity.cities.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(Cities_List_Activity.cities.size() > 2);
        assertEquals("Казань", ((Cities_List_Activity.CityItem) Cities_List_Activity.cities.get(1)).cityName);
    }

    @Test
    public void picassoLoadsTheImageIntoTheView() throws Exception {
        // Robolectric does not start the manifest's providers; Picasso's gives Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setScaleType(ImageView.ScaleType.CENTER);

        // As My_Profile_Activity loads an image into a view, with its own callback.
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(baseUrl + "images/a.png");
        request.into(view, new ImageLoadCallback(view));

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
