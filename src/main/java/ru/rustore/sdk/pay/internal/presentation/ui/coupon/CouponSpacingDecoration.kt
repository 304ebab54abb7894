/*
 * Adds spacing around coupon cards: every item gets the spacer dimension below it and half of it
 * on the side facing the other column, so two neighbouring columns end up one full spacer apart.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import tat.example.ildar.seer.R

internal class CouponSpacingDecoration(
    context: Context,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction, as whole pixels.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.sdk_pay_spacer_xs)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only StaggeredGridLayoutManager params carry spanIndex; under any other layout manager
        // this is null and the item is treated as span 0.
        val lp = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)
        val spanIndex = lp?.spanIndex ?: 0
        outRect.bottom = spacing
        // With spacing 8, span 0 gets right 4 and other spans get left 4, a gap of 8; with spacing
        // 7, integer division gives 3 each, a gap of 6.
        if (spanIndex == 0) {
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
        }
    }
}
