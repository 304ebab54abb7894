/*
 * Each request is passed to whichever of the GPS and network providers the device has.
 * Registrations are kept by the identity of the app's callback or listener, so registering one
 * again replaces its earlier registration. A location is handed to the app on the given looper, or
 * on the main looper when none is given, and then through the executor if there is one.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' fused location provider (a device service): every request is
 * passed to Android's LocationManager on its GPS and network providers, and the locations it
 * reports (under Robolectric, the ones its shadow is given) are handed on to the app's callbacks.
 */
@SuppressLint("MissingPermission")
public final class FusedLocationStandIn implements FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager locationManager;
    private final Map<Object, android.location.LocationListener> registered = new IdentityHashMap<>();
    private boolean mockMode;

    public FusedLocationStandIn(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providers() {
        List<String> present = new ArrayList<>();
        List<String> all = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (all.contains(provider)) {
                present.add(provider);
            }
        }
        return present;
    }

    private Location newestLocation() {
        Location newest = null;
        for (String provider : providers()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    private Task<Void> register(Object key, LocationRequest request, Looper looper, Executor executor, LocationCallback callback,
            LocationListener listener) {
        removeRegistration(key);
        android.location.LocationListener platformListener = location -> {
            Runnable delivery = () -> {
                if (callback != null) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                } else {
                    listener.onLocationChanged(location);
                }
            };
            if (executor != null) {
                executor.execute(delivery);
            } else {
                delivery.run();
            }
        };
        Looper deliveryLooper = looper != null ? looper : Looper.getMainLooper();
        for (String provider : providers()) {
            locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                    platformListener, deliveryLooper);
        }
        registered.put(key, platformListener);
        return Tasks.forResult(null);
    }

    private Task<Void> removeRegistration(Object key) {
        android.location.LocationListener platformListener = registered.remove(key);
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
        }
        return Tasks.forResult(null);
    }

    private void deliverToAll(Location location) {
        for (android.location.LocationListener listener : new ArrayList<>(registered.values())) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public Task<Void> flushLocations() {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        Location last = newestLocation();
        if (last != null) {
            return Tasks.forResult(last);
        }
        TaskCompletionSource<Location> result = new TaskCompletionSource<>();
        Object key = new Object();
        register(key, new LocationRequest.Builder(priority, 0L).build(), Looper.getMainLooper(), null, null, location -> {
            removeRegistration(key);
            result.trySetResult(location);
        });
        if (cancellationToken != null) {
            cancellationToken.onCanceledRequested(() -> {
                removeRegistration(key);
                result.trySetResult(null);
            });
        }
        return result.getTask();
    }

    @Override
    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken cancellationToken) {
        return getCurrentLocation(request.getPriority(), cancellationToken);
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(newestLocation());
    }

    @Override
    public Task<Location> getLastLocation(LastLocationRequest request) {
        // The request's limits, such as its maximum age, are ignored here, unlike Play services,
        // which applies them.
        return getLastLocation();
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        for (String provider : providers()) {
            if (locationManager.isProviderEnabled(provider)) {
                return Tasks.forResult(LocationAvailability.zza);
            }
        }
        return Tasks.forResult(LocationAvailability.zzb);
    }

    @Override
    public Task<Void> removeLocationUpdates(PendingIntent pendingIntent) {
        locationManager.removeUpdates(pendingIntent);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return removeRegistration(callback);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationListener listener) {
        return removeRegistration(listener);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent) {
        for (String provider : providers()) {
            locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(),
                    pendingIntent);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return register(callback, request, looper, null, callback, null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        return register(listener, request, looper, null, null, listener);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
        return register(callback, request, Looper.getMainLooper(), executor, callback, null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
        return register(listener, request, Looper.getMainLooper(), executor, null, listener);
    }

    @Override
    public Task<Void> setMockLocation(Location location) {
        if (!mockMode) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "not in mock mode")));
        }
        deliverToAll(location);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setMockMode(boolean isMockMode) {
        this.mockMode = isMockMode;
        return Tasks.forResult(null);
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        // Throws in this stub, whereas Play services' client returns its API key.
        throw new UnsupportedOperationException("the location stand-in is not a Play services API client");
    }
}
