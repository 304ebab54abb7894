/*
 * Binds a fixed list of coupon items into rows of a RecyclerView, using one row layout for every
 * position. onCreateViewHolder builds a CouponViewHolder, and onBindViewHolder fills its views
 * from the item at that position. It also picks a background drawable from the item's selection
 * flag and segment. Tapping a row passes the item's id, wrapped in CouponId, to onClick; the
 * adapter never changes selection itself, so a new selection shows only when a list with updated
 * isSelected flags is bound.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponId
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponSegment
import ru.rustore.sdk.pay.internal.presentation.model.CouponItem
import tat.example.ildar.seer.R

/**
 * The list is held as given, and getItemCount reports its size directly.
 */
internal class CouponAdapter(
    private val items: List<CouponItem>,
    private val onClick: (CouponId) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CouponViewHolder; any other
        // holder type would throw ClassCastException here.
        viewHolder as CouponViewHolder
        val item = items[position]
        with(viewHolder) {
            val isSelected = item.isSelected
            // The listener is reset on every bind, so a recycled holder reports the id of the item
            // it shows now, not one it showed before.
            couponItem.setOnClickListener { onClick(CouponId(item.id)) }

            // Each of the eight selected/segment pairs maps to its own drawable, e.g. selected
            // with segment C gives the selected segment C background; any other segment falls back
            // to the segment A background, selected or not.
            val drawableRes = if (isSelected && item.segment == CouponSegment.A) {
                R.drawable.sdk_pay_bg_coupon_selected_segment_a
            } else if (isSelected && item.segment == CouponSegment.B) {
                R.drawable.sdk_pay_bg_coupon_selected_segment_b
            } else if (isSelected && item.segment == CouponSegment.C) {
                R.drawable.sdk_pay_bg_coupon_selected_segment_c
            } else if (isSelected && item.segment == CouponSegment.D) {
                R.drawable.sdk_pay_bg_coupon_selected_segment_d
            } else if (!isSelected && item.segment == CouponSegment.A) {
                R.drawable.sdk_pay_bg_coupon_segment_a
            } else if (!isSelected && item.segment == CouponSegment.B) {
                R.drawable.sdk_pay_bg_coupon_segment_b
            } else if (!isSelected && item.segment == CouponSegment.C) {
                R.drawable.sdk_pay_bg_coupon_segment_c
            } else if (!isSelected && item.segment == CouponSegment.D) {
                R.drawable.sdk_pay_bg_coupon_segment_d
            } else if (isSelected) {
                R.drawable.sdk_pay_bg_coupon_selected_segment_a
            } else {
                R.drawable.sdk_pay_bg_coupon_segment_a
            }
            val drawable = ContextCompat.getDrawable(
                couponItem.context,
                drawableRes
            )
            couponItem.background = drawable

            nominalView.text = item.nominal
            descriptionView.text = item.description
            intervalView.text = item.interval
            selectedCheck.isVisible = isSelected
        }
    }

    /**
     * viewType is ignored because the list has a single row type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponViewHolder(viewGroup, onClick)
    }
}
