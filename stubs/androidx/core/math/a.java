package androidx.core.math;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

/**
 * Library-name adapter: Play services' ApiExceptionMapper under the short name the app's files use
 * (the status-to-exception mapper they hand to the sign-in client).
 */
public class a extends ApiExceptionMapper {
    public a() {
        super();
    }
}
