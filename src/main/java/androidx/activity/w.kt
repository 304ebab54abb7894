/*
 * Listens for lifecycle events and, once the activity is destroyed, uses reflection on the system
 * input method manager to null its next-served-view field, but only when the served view is no
 * longer attached to a window. All field access goes through an accessor of type a that is built
 * lazily once: d reads and writes the real fields, while c returns false or null for everything,
 * so the listener stops early. The manager's handler object serves as the lock, so the check and
 * the clear happen while holding it.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.j
import androidx.lifecycle.l
import androidx.lifecycle.n
import java.lang.reflect.Field

/**
 * On destroy, clears the input method manager's next served view when the
 * served view is no longer attached to a window.
 */
class w(activity: Activity) : l {

    @JvmField
    val a: Activity = activity

    override fun a(source: n, event: j.a) {
        // Every event other than ON_DESTROY is ignored.
        if (event != j.a.ON_DESTROY) return

        val imm = this.a.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // The first access runs the reflection lookup in the companion, and later calls reuse the
        // same accessor.
        val accessor = b.value

        // Get lock
        val lock = accessor.b(imm) ?: return
        // A return inside this block exits the whole method. Because synchronized is inline, the
        // monitor is still released.
        val cleared = synchronized(lock) {
            // Only clear while the served view is detached
            val servedView = accessor.c(imm) ?: return
            if (servedView.isAttachedToWindow) return

            // This is true only when the field write succeeded.
            accessor.a(imm)
        }
        if (cleared) {
            // This is called only after a successful clear, and its return value is discarded.
            imm.isActive()
        }
    }

    /**
     * Accessor contract: a clears the next served view and reports success, b returns the lock
     * object, and c returns the served view.
     */
    abstract class a {

        abstract fun a(manager: InputMethodManager): Boolean

        abstract fun b(manager: InputMethodManager): Any?

        abstract fun c(manager: InputMethodManager): View?
    }

    /**
     * This is the fallback when a field is missing. Because b returns null, the listener exits
     * before taking any lock.
     */
    object c : a() {

        override fun a(manager: InputMethodManager): Boolean = false

        override fun b(manager: InputMethodManager): Any? = null

        override fun c(manager: InputMethodManager): View? = null
    }

    /**
     * Field roles follow the companion's argument order: a is mH (the lock), b is mServedView, and
     * c is mNextServedView.
     */
    class d(
        @JvmField val a: Field,
        @JvmField val b: Field,
        @JvmField val c: Field
    ) : a() {

        override fun a(manager: InputMethodManager): Boolean =
            try {
                this.c.set(manager, null)
                true
            } catch (e: IllegalAccessException) {
                false
            }

        override fun b(manager: InputMethodManager): Any? =
            try {
                this.a.get(manager)
            } catch (e: IllegalAccessException) {
                null
            }

        override fun c(manager: InputMethodManager): View? =
            try {
                // A value that is not a View yields null, the same as an access failure.
                this.b.get(manager) as View?
            } catch (e: IllegalAccessException) {
                null
            } catch (e: ClassCastException) {
                null
            }
    }

    companion object {

        @JvmField
        val b: Lazy<a> = lazy {
            // This runs once. A NoSuchFieldException from any of the three lookups makes c the
            // accessor for the life of the process.
            try {
                // Get fields
                val servedViewField =
                    InputMethodManager::class.java.getDeclaredField("mServedView")
                servedViewField.isAccessible = true

                val nextServedViewField =
                    InputMethodManager::class.java.getDeclaredField("mNextServedView")
                nextServedViewField.isAccessible = true

                val handlerField =
                    InputMethodManager::class.java.getDeclaredField("mH")
                handlerField.isAccessible = true

                // Instantiate reflection accessor
                d(
                    handlerField, servedViewField, nextServedViewField
                )
            } catch (e: NoSuchFieldException) {
                // Fields unavailable: fall back to the no-op accessor
                c
            }
        }
    }
}
