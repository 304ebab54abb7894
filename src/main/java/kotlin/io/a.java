package kotlin.io;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.reactive.observable.Observable;
import ru.rustore.sdk.reactive.observable.ObservableSubscription;

public final class a {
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
