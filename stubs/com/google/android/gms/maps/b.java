package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.appset.n;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap under the app's short name. Google Maps is a renderer that
 * needs Play services, so nothing is drawn: the map keeps what the app puts on it (markers,
 * circles, camera, style, map type, traffic layer, settings, listeners), and camera changes
 * report to the camera listeners on the main thread as a real map does.
 */
public final class b {
    /** GoogleMap.CancelableCallback. */
    public interface a {
        void onFinish();

        void onCancel();
    }

    /** GoogleMap.OnMapLoadedCallback; the app's implementation keeps only its other interface. */
    public interface e {
        default void onMapLoaded() {
        }
    }

    /** GoogleMap.OnCameraMoveStartedListener. */
    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    /** GoogleMap.OnCameraIdleListener. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** GoogleMap.OnMapClickListener. */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /** GoogleMap.OnMarkerClickListener. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(com.google.android.gms.maps.model.f marker);
    }

    /** UiSettings: which map controls show. */
    public static final class UiSettings {
        public boolean compassEnabled = true;
        public boolean myLocationButtonEnabled = true;
        public boolean mapToolbarEnabled = true;

        /** setCompassEnabled(false). */
        public void a() {
            compassEnabled = false;
        }

        /** setMyLocationButtonEnabled(false). */
        public void b() {
            myLocationButtonEnabled = false;
        }

        /** setMapToolbarEnabled(false). */
        public void c() {
            mapToolbarEnabled = false;
        }
    }

    /** GoogleMap.REASON_DEVELOPER_ANIMATION. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    public final List<com.google.android.gms.maps.model.f> markers = new ArrayList<>();
    public final List<com.google.android.gms.maps.model.c> circles = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public CameraPosition camera = new CameraPosition(new LatLng(0.0d, 0.0d), 2.0f, 0.0f, 0.0f);
    public com.google.android.gms.maps.model.e style;
    public int mapType = 1;
    public boolean buildingsEnabled = true;
    public boolean indoorEnabled = true;
    public boolean myLocationEnabled;
    public boolean trafficEnabled;
    public OnCameraMoveStartedListener cameraMoveStartedListener;
    public OnCameraIdleListener cameraIdleListener;
    public OnMapClickListener mapClickListener;
    public OnMarkerClickListener markerClickListener;
    public e mapLoadedCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** addCircle(CircleOptions). */
    public com.google.android.gms.maps.model.c a(com.google.android.gms.maps.model.d options) {
        com.google.android.gms.maps.model.c circle = new com.google.android.gms.maps.model.c(options, circles);
        circles.add(circle);
        return circle;
    }

    /** addMarker(MarkerOptions). */
    public com.google.android.gms.maps.model.f b(com.google.android.gms.maps.model.g options) {
        com.google.android.gms.maps.model.f marker = new com.google.android.gms.maps.model.f(options, markers);
        markers.add(marker);
        return marker;
    }

    /** animateCamera(CameraUpdate, CancelableCallback): the camera is where the update puts it. */
    public void c(n update, a callback) {
        h(update);
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    /** getCameraPosition(). */
    public CameraPosition e() {
        return camera;
    }

    /** getUiSettings(). */
    public UiSettings g() {
        return uiSettings;
    }

    /** moveCamera(CameraUpdate). */
    public void h(n update) {
        camera = update.apply(camera);
        handler.post(() -> {
            if (cameraMoveStartedListener != null) {
                cameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
            }
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    /** setBuildingsEnabled(false). */
    public void i() {
        buildingsEnabled = false;
    }

    /** setIndoorEnabled(false). */
    public void j() {
        indoorEnabled = false;
    }

    /** setMapStyle(MapStyleOptions). */
    public boolean k(com.google.android.gms.maps.model.e style) {
        this.style = style;
        return true;
    }

    /** setMapType(int). */
    public void l(int mapType) {
        this.mapType = mapType;
    }

    /** setOnCameraIdleListener. */
    public void m(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** setOnMarkerClickListener. */
    public void n(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** setOnCameraMoveStartedListener. */
    public void o(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** setOnMapLoadedCallback: the stand-in map is loaded as soon as it is ready. */
    public void p(e callback) {
        mapLoadedCallback = callback;
        if (callback != null) {
            handler.post(callback::onMapLoaded);
        }
    }

    /** setOnMapClickListener. */
    public void q(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** setMyLocationEnabled(boolean). */
    public void r(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** setTrafficEnabled(boolean). */
    public void s(boolean enabled) {
        trafficEnabled = enabled;
    }
}
