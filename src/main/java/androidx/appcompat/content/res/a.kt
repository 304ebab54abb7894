/*
 * Groups unrelated top-level helpers. The largest binds to a store service: it checks that one of
 * two store packages is installed, resolves a component for the provider action, then builds a
 * connection whose success and error handlers receive it through a shared reference. The rest are
 * small: a drawable lookup by id, an unwrap of r values, a map default-value wrapper, and a
 * dispatch of a named method on l with a hasOwnProperty fallback.
 */
@file:JvmName("a")

package androidx.appcompat.content.res

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.c0
import com.google.android.gms.internal.measurement.B1
import com.google.android.gms.internal.measurement.Z1
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.l
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.internal.measurement.t
import java.util.ArrayList
import kotlin.collections.B
import kotlin.collections.C
import kotlin.i
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.r
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.pay.internal.network.session.authorized.b
import ru.rustore.sdk.pay.internal.network.session.authorized.c
import ru.rustore.sdk.pay.internal.network.session.authorized.e
import ru.rustore.sdk.pay.internal.network.session.authorized.f
import ru.rustore.sdk.pay.internal.network.session.authorized.g
import ru.rustore.sdk.pay.model.PackageName

fun Context.a(
    packageName: PackageName,
    debugMode: Boolean,
    observableCollectorFunction: b,
    sessionCallbackHandler: c
) {
    // RuStoreNotInstalledException is thrown only when neither package is found.
    if (!ru.rustore.sdk.core.util.a.a(this, "ru.vk.store.qa") &&
        !ru.rustore.sdk.core.util.a.a(this, "ru.vk.store")
    ) throw RuStoreNotInstalledException()

    val action = "ru.vk.store.provider.RuStorePaymentInfoProvider"
    val intent = Intent(action)

    val services: List<ResolveInfo> = packageManager.queryIntentServices(intent, 0)
    // When no component can be taken from the resolved services, the store is treated as outdated.
    val packageComponent: ComponentName = androidx.collection.c.e(services)
        ?: throw RuStoreOutdatedException()
    intent.component = packageComponent

    // The handlers receive the connection through this reference once it is created
    val connectionRef = Ref.ObjectRef<g>()
    val successHandler =
        e(observableCollectorFunction, this, connectionRef)
    val errorHandler =
        f(sessionCallbackHandler, this, connectionRef)
    val paymentInfoConnection =
        g(packageName, debugMode, successHandler, errorHandler)
    // The handlers exist before the connection does, so the reference is filled here, before
    // bindService hands the connection to the system.
    connectionRef.element = paymentInfoConnection

    // BIND_AUTO_CREATE creates the service if needed, and the boolean result of bindService is
    // ignored.
    bindService(intent, paymentInfoConnection, Context.BIND_AUTO_CREATE)
}

fun Context.b(id: Int): Drawable? = c0.d().g(this, id)

fun c(value: Any?): Any? =
    if (value is r) i.a(value.a) else value

fun <K, V> Map<K, V>.d(defaultValue: (K) -> V): Map<K, V> =
    when (this) {
        is B -> this.e().d(defaultValue)
        else -> C(this, defaultValue)
    }

fun l.e(
    protocolFunction: t,
    callingContext: B1,
    arguments: ArrayList<p>
): p {
    val methodName: String = protocolFunction.b
    // When l has no such member, only hasOwnProperty is handled, and every other name throws.
    if (!this.a(methodName)) {
        if (methodName == "hasOwnProperty") {
            Z1.g("hasOwnProperty", 1, arguments)
            val argument: p = arguments[0]
            // The single argument is evaluated through callingContext.b.b and its c() string is
            // checked with a. The result is p.B1 when present, p.C1 otherwise.
            return if (this.a(callingContext.b.b(callingContext, argument).c())) {
                p.B1
            } else {
                p.C1
            }
        }
        throw IllegalArgumentException("Object has no function " + methodName)
    }
    val value: p = this.f(methodName)
    // A member that exists but is not a j is rejected. Otherwise it is called with the context and
    // arguments.
    if (value !is j) {
        throw IllegalArgumentException("$methodName is not a function")
    }
    return value.b(callingContext, arguments)
}
