package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Google Maps' SupportMapFragment: the fragment that holds the map. Its view is an
 * empty frame (the map is not drawn, see {@link b}); getMapAsync hands its stand-in map to the
 * app's map-ready callback on the main thread.
 */
public class SupportMapFragment extends Fragment {
    private final b map = new b();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(d callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }
}
