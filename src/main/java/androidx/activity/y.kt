/*
 * Implements a one-argument function whose behavior is chosen by f. The captured g is cast to the
 * type each branch needs, so a mismatched g or argument throws ClassCastException.
 */
package androidx.activity

import androidx.fragment.app.L
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.p
import tat.example.ildar.seer.R

/** Single-argument callbacks selected by [f]. */
class y(
    @JvmField val f: Int,
    @JvmField val g: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (f) {
        0 -> {
            p1 as BackEventCompat
            g as B

            // The last enabled callback is chosen. If one is still stored in g.d, g.b() runs
            // before g.d is replaced.
            val callback = g.c.findLast { it.isEnabled }
            if (g.d != null) {
                g.b()
            }
            g.d = callback
            callback?.handleOnBackStarted(p1)
            Unit
        }
        1 -> {
            p1 as L

            // Four animation resources are set on p1 before e is called with the container id, g
            // and tag.
            p1.b = R.anim.sdk_pay_anim_fade_in_move_up
            p1.c = R.anim.sdk_pay_anim_fade_out
            p1.d = R.anim.sdk_pay_anim_fade_out
            p1.e = R.anim.sdk_pay_anim_fade_out
            val tag = p::class.java.simpleName
            p1.e(
                R.id.pay_container,
                g as p,
                tag
            )
            Unit
        }
        else -> {
            // Any f other than 0 or 1 pairs the argument with g.
            p1 as ru.rustore.sdk.pay.internal.payment.extras.domain.c
            Pair(p1, g as ru.rustore.sdk.pay.internal.purchase.application.domain.b)
        }
    }
}
