package com.google.android.gms.tasks;

/** Adapter: the app's short name for Play services' {@link OnCompleteListener}. */
public interface c extends OnCompleteListener<Object> {
}
