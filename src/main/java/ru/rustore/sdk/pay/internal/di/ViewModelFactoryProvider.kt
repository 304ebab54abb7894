/*
 * Builds a public-key repository or a navigation controller from PayServiceLocator by index. Any
 * other index treats the container as a Fragment and returns the object stored in its Q field,
 * creating it on first use. Creation looks for the Application behind the fragment's context and
 * logs at debug level when none is found. It then builds androidx.lifecycle.I from the result, the
 * fragment and its g field.
 */
package ru.rustore.sdk.pay.internal.di

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.fragment.app.Fragment
import ru.rustore.sdk.pay.internal.network.publickey.data.PublicKeyRepositoryImpl
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationController

/** 0 - PublicKeyRepositoryImpl; 1 - NavigationController; otherwise - the fragment's default view model factory */
internal class ViewModelFactoryProvider(val index: Int, val container: Any) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> PublicKeyRepositoryImpl(
            (container as PayServiceLocator).publicKeyProvider.value,
            container.publicKeyMapper.value,
            container.publicKeyStorage.value
        )
        1 -> NavigationController((container as PayServiceLocator).context)
        else -> {
            val fragment = container as Fragment
            // A null s_2 throws IllegalStateException before Q is read or set.
            if (fragment.s_2 == null) {
                throw IllegalStateException("Can't access ViewModels from detached fragment")
            }
            if (fragment.Q == null) {
                // Walks the context wrappers to find the Application, if any
                var applicationContext: Context = fragment.O().applicationContext
                var application: Application? = null
                // Follows baseContext links until an Application turns up or a context that is not
                // a ContextWrapper ends the loop, in which case application stays null.
                while (applicationContext is ContextWrapper) {
                    if (applicationContext is Application) {
                        application = applicationContext
                        break
                    }
                    applicationContext = applicationContext.baseContext
                }
                if (application == null && Log.isLoggable("FragmentManager", Log.DEBUG)) {
                    Log.d(
                        "FragmentManager",
                        "Could not find Application instance from Context ${fragment.O().applicationContext}" +
                                ", you will need CreationExtras to use AndroidViewModel with the default ViewModelProvider.Factory"
                    )
                }
                fragment.Q = androidx.lifecycle.I(application, fragment, fragment.g)
            }
            // Later calls skip creation because Q is already set, so they return the same object.
            fragment.Q
        }
    }
}
