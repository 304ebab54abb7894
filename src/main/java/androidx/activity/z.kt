/*
 * Implements a one-argument function chosen by f, casting the captured g to the type each branch
 * expects.
 */
package androidx.activity

import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d

/** Single-argument callbacks selected by [f]. */
class z(
    @JvmField val f: Int,
    @JvmField val g: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (f) {
        0 -> {
            p1 as c
            g as B

            (g.d ?: g.c.findLast { it.isEnabled })
                ?.handleOnBackProgressed(p1)
            Unit
        }
        else -> {
            p1 as Throwable
            val viewModel = g as d
            // The error is routed by the state type in viewModel.f.c, and any other state ignores
            // it.
            when (viewModel.f.c) {
                is ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.a -> viewModel.f(p1)
                is ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.c.b -> viewModel.j(p1)
                else -> {
                }
            }
            Unit
        }
    }
}
