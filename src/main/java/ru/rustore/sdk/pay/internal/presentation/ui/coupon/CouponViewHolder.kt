/*
 * Holds the views of one coupon row so the adapter can fill them on each bind without looking them
 * up again. The row view handed to RecyclerView.ViewHolder is the result of b.a called with the
 * parent group and the coupon item layout. The five view fields are found in that row once, at
 * construction, and the adapter reads them when it binds an item.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.internal.safeparcel.b
import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponId
import tat.example.ildar.seer.R

internal class CouponViewHolder(
    viewGroup: ViewGroup,
    val onClick: (CouponId) -> Unit,
) : RecyclerView.ViewHolder(
    b.a(viewGroup, R.layout.sdk_pay_coupon_item),
) {

    /**
     * The adapter sets this view's click listener and background, so taps and selection styling
     * apply to this view.
     */
    val couponItem = itemView.findViewById<View>(R.id.coupon_item)
    val nominalView = itemView.findViewById<TextView>(R.id.coupon_item_nominal)
    val descriptionView = itemView.findViewById<TextView>(R.id.coupon_item_description)
    val intervalView = itemView.findViewById<TextView>(R.id.coupon_item_interval)
    val selectedCheck = itemView.findViewById<ImageView>(R.id.coupon_selected_check)
}
