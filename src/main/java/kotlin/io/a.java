package kotlin.io;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import ru.rustore.sdk.reactive.observable.Observable;
import ru.rustore.sdk.reactive.observable.ObservableSubscription;

/**
 * The app's callback for a request whose reply it does not use (the callers send it and go on):
 * the response is left unread and a failure is only printed.
 */
public final class a implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    /**
     * The payment SDK's subscribe helper, which the build merged into this class: hands each value
     * of the observable to onNext until the returned subscription is cancelled (onError is not
     * used by the stand-in streams, which do not fail).
     */
    public static <T> ObservableSubscription g(Observable<T> observable, Function1<? super Throwable, Unit> onError,
            Function1<? super T, Unit> onNext, int defaults) {
        return observable.subscribe(onNext);
    }
}
