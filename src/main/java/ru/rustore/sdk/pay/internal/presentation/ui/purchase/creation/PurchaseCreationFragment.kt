/*
 * Renders the purchase-creation screen from view-model state and sends user taps back to the view
 * model. onViewCreated looks up the views into nullable fields, wires click listeners to
 * view-model actions and stores two handles built from viewModel.stateObservable and
 * viewModel.paymentMethodsObservable. Each state emission drives renderUser, renderProduct,
 * renderCouponState, updatePurchaseButtons and updatePaymentMethods, which only change visibility,
 * text and colours. The view fields and the adapter are shared by the state callback and the click
 * listeners. onDestroyView clears the adapter and calls c() on both handles.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ru.rustore.sdk.pay.internal.di.PaySdkComponentHolder
import ru.rustore.sdk.pay.internal.payment.method.domain.PaymentMethod
import ru.rustore.sdk.pay.internal.presentation.model.ProductUiModel
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.PurchaseCreationViewModel
import ru.rustore.sdk.pay.internal.purchase.subscription.domain.SubscriptionPeriod
import ru.rustore.sdk.pay.internal.user.domain.UserInfo
import ru.rustore.sdk.pay.internal.utils.ImageLoadHelper
import ru.rustore.sdk.pay.internal.utils.resolveThemeResourceId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import tat.example.ildar.seer.R

/**
 * The layout is inflated through the Fragment constructor, so every id looked up in onViewCreated
 * must exist in R.layout.sdk_pay_purchase_creation_layout or its field stays null.
 */
internal class PurchaseCreationFragment : Fragment(R.layout.sdk_pay_purchase_creation_layout) {

    /**
     * Comes from the viewModels() delegate, so one instance serves this fragment across view
     * recreation; listeners and both handles reach it only after onViewCreated starts.
     */
    private val viewModel: PurchaseCreationViewModel by viewModels()

    /**
     * View fields are filled only in onViewCreated and are used through ?. everywhere, so a
     * missing id makes the matching render or click step do nothing instead of throwing.
     */
    private var testModeMarker: TextView? = null
    private var testModeMarkerSpacer: View? = null

    private var progressIndicatorLayout: LinearLayout? = null
    private var contentLayout: LinearLayout? = null
    private var productImage: ImageView? = null
    private var productTitle: TextView? = null
    private var productSubtitle: TextView? = null
    /**
     * Tapping this cell opens product details through viewModel.showProductDetails.
     */
    private var priceCell: View? = null
    private var price: TextView? = null
    private var originalPrice: TextView? = null
    private var purchaseInterval: TextView? = null
    private var priceDetailsLayout: View? = null
    private var detailsOriginalPrice: TextView? = null
    private var detailsDiscountIcon: ImageView? = null
    private var discountLayout: View? = null
    private var discount: TextView? = null
    private var totalPrice: TextView? = null
    /**
     * The coupon views below are toggled together by renderCouponState, one combination per coupon
     * state.
     */
    private var couponsCellLayout: View? = null
    private var couponContentLayout: View? = null
    private var couponUnselectProgressIndicator: View? = null
    private var openCouponListIcon: View? = null
    private var unselectCouponIcon: View? = null
    private var couponsCount: TextView? = null
    private var selectedCouponNominalLayout: View? = null
    private var selectedCouponNominal: TextView? = null
    /**
     * Three purchase containers; updatePurchaseButtons shows each one only for the payment method
     * it matches.
     */
    private var basicPurchaseButtonLayout: FrameLayout? = null
    private var purchaseButton: Button? = null
    private var sbpPurchaseButtonLayout: FrameLayout? = null
    private var sbpPurchaseButtonPrice: TextView? = null
    private var sberPayPurchaseButtonLayout: FrameLayout? = null
    private var sberPayPurchaseButtonPrice: TextView? = null
    private var paymentMethodBlock: LinearLayout? = null
    private var paymentMethodsList: RecyclerView? = null
    /**
     * Besides being rendered, its visibility decides whether a tap on paymentMethodBlock may add a
     * payment method.
     */
    private var unauthorizedConditionsLayout: LinearLayout? = null
    private var conditionsLink: TextView? = null

    //Subscription
    private var promoTariffCell: View? = null
    private var promoTariffInterval: TextView? = null
    private var promoTariffPrice: TextView? = null
    private var startTariffCell: View? = null
    private var startTariffInterval: TextView? = null
    private var startTariffPrice: TextView? = null
    private var standardTariffCell: View? = null
    private var standardTariffInterval: TextView? = null
    private var standardTariffPrice: TextView? = null
    private var subscriptionTariffsLayout: View? = null
    private var subscriptionTotalPrice: TextView? = null
    private var subscriptionPromoTariffPurchaseContent: View? = null

    private var userInfoLayout: LinearLayout? = null
    private var userName: TextView? = null
    private var userAvatar: ImageView? = null
    private var userInfoActionIcon: ImageView? = null

    /**
     * Handle produced when the state stream is attached in onViewCreated; c() is called on it in
     * onDestroyView.
     */
    private var productSubscription: ru.rustore.sdk.reactive.observable.m? =
        null
    private var paymentMethodsSubscription: ru.rustore.sdk.reactive.observable.m? =
        null

    /**
     * Built with viewModel::setActivePaymentMethod and fed lists both by updatePaymentMethods and
     * by paymentMethodsSubscription.
     */
    private var paymentMethodsAdapter: PaymentMethodsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        testModeMarker = view.findViewById(R.id.test_mode_marker)
        testModeMarkerSpacer = view.findViewById(R.id.test_mode_marker_spaser)

        progressIndicatorLayout = view.findViewById(R.id.progress_indicator_layout)
        contentLayout = view.findViewById(R.id.content_layout)

        productImage = view.findViewById(R.id.product_image)
        productTitle = view.findViewById(R.id.product_title)
        productSubtitle = view.findViewById(R.id.product_subtitle)

        priceCell = view.findViewById(R.id.price_cell)
        price = view.findViewById(R.id.price)
        originalPrice = view.findViewById(R.id.original_price)
        purchaseInterval = view.findViewById(R.id.purchase_interval)
        detailsOriginalPrice = view.findViewById(R.id.details_original_price)
        detailsDiscountIcon = view.findViewById(R.id.details_discount_icon)
        priceDetailsLayout = view.findViewById(R.id.price_details_layout)

        discountLayout = view.findViewById(R.id.discount_layout)
        discount = view.findViewById(R.id.discount)

        totalPrice = view.findViewById(R.id.total_price)

        couponsCellLayout = view.findViewById(R.id.coupons_cell_layout)
        couponContentLayout = view.findViewById(R.id.coupon_content_layout)
        couponUnselectProgressIndicator =
            view.findViewById(R.id.coupon_unselect_progress_indicator)
        couponsCount = view.findViewById(R.id.coupons_count)
        selectedCouponNominalLayout = view.findViewById(R.id.selected_coupon_nominal_layout)
        selectedCouponNominal = view.findViewById(R.id.selected_coupon_nominal)
        unselectCouponIcon = view.findViewById(R.id.unselect_coupon_icon)
        openCouponListIcon = view.findViewById(R.id.open_coupon_list_icon)

        basicPurchaseButtonLayout = view.findViewById(R.id.basic_purchase_button_layout)
        purchaseButton = view.findViewById(R.id.purchase_button)
        sbpPurchaseButtonLayout = view.findViewById(R.id.sbp_purchase_button)
        sberPayPurchaseButtonLayout = view.findViewById(R.id.sber_pay_purchase_button)
        // The price labels are searched inside their button layouts, not the root view, so they
        // stay null if the button layout is missing.
        sbpPurchaseButtonPrice = sbpPurchaseButtonLayout?.findViewById(R.id.sbp_purchase_button_price)
        sberPayPurchaseButtonPrice = sberPayPurchaseButtonLayout?.findViewById(R.id.sber_pay_purchase_button_price)

        paymentMethodBlock = view.findViewById(R.id.payment_method_block)
        // Kept in a local so the adapter and animator are set on a non-null view, then copied to
        // the field so updatePaymentMethods can scroll it.
        val paymentMethodsList = view.findViewById<RecyclerView>(R.id.payment_methods)
        // Bound method reference: a row choice in the adapter goes straight to the view model, and
        // the new selection comes back through state.
        paymentMethodsAdapter = PaymentMethodsAdapter(
            viewModel::setActivePaymentMethod
        )
        paymentMethodsList.adapter = paymentMethodsAdapter
        // With no item animator, rows change in place when a list with a moved selection is
        // resubmitted.
        paymentMethodsList.itemAnimator = null
        this.paymentMethodsList = paymentMethodsList

        unauthorizedConditionsLayout =
            view.findViewById(R.id.unauthorized_conditions_content)
        conditionsLink = unauthorizedConditionsLayout?.findViewById(R.id.conditions_link)

        //Subscription
        promoTariffCell = view.findViewById(R.id.promo_tariff_cell)
        promoTariffInterval = view.findViewById(R.id.promo_tariff_interval)
        promoTariffPrice = view.findViewById(R.id.promo_tariff_price)
        startTariffCell = view.findViewById(R.id.start_tariff_cell)
        startTariffInterval = view.findViewById(R.id.start_tariff_interval)
        startTariffPrice = view.findViewById(R.id.start_tariff_price)
        standardTariffCell = view.findViewById(R.id.standard_tariff_cell)
        standardTariffInterval = view.findViewById(R.id.standard_tariff_interval)
        standardTariffPrice = view.findViewById(R.id.standard_tariff_price)
        subscriptionTariffsLayout = view.findViewById(R.id.subscription_tariffs_layout)
        subscriptionTotalPrice = view.findViewById(R.id.subscription_total_price)
        subscriptionPromoTariffPurchaseContent =
            view.findViewById(R.id.subscription_promo_tariff_purchase_content)

        userInfoLayout = view.findViewById(R.id.user_info)
        userName = userInfoLayout?.findViewById(R.id.user_name)
        userAvatar = userInfoLayout?.findViewById(R.id.user_avatar)
        userInfoActionIcon = userInfoLayout?.findViewById(R.id.user_info_action_icon)

        purchaseButton?.setOnClickListener {
            viewModel.proceedPurchase()
        }
        sbpPurchaseButtonLayout?.setOnClickListener {
            viewModel.proceedSbpPurchase()
        }
        sberPayPurchaseButtonLayout?.setOnClickListener {
            viewModel.proceedSberPayPurchase()
        }
        couponsCellLayout?.setOnClickListener {
            viewModel.handleOpenCouponList()
        }
        selectedCouponNominalLayout?.setOnClickListener {
            // The selected-coupon layout is also shown when promos are disabled, and
            // renderCouponState hides the unselect icon then, so this check turns the tap into a
            // no-op in that mode.
            if (unselectCouponIcon?.isVisible == true) {
                viewModel.unselectCoupon()
            }
        }
        priceCell?.setOnClickListener { viewModel.showProductDetails() }
        paymentMethodBlock?.setOnClickListener {
            // Compared with == false, so the tap adds a method only while the conditions layout
            // exists and is hidden; a null layout blocks it too.
            if (unauthorizedConditionsLayout?.isVisible == false) {
                viewModel.addPaymentMethod()
            }
        }

        conditionsLink?.setOnClickListener {
            viewModel.showConditions()
        }
        userInfoLayout?.setOnClickListener {
            // Tapping the user header calls updateAuth with false.
            viewModel.updateAuth(false)
        }

        // The lambda gets each state; a null state is ignored and leaves the screen as it was.
        productSubscription = kotlin.io.a.g(
            ru.rustore.sdk.reactive.observable.j.a(
                ru.rustore.sdk.reactive.subject.d.a.a(viewModel.stateObservable),
                ru.rustore.sdk.reactive.core.d.b()
            ),
            null,
            onState@{ state ->
                if (state == null) return@onState
                // Both flags are set on every state, so exactly one of progress and content is
                // shown.
                progressIndicatorLayout?.isVisible = state.isLoading
                contentLayout?.isVisible = !state.isLoading

                // The container and the inner button both get the flag, so neither reacts while
                // disabled.
                basicPurchaseButtonLayout?.isEnabled = state.isBasicPurchaseButtonEnabled
                purchaseButton?.isEnabled = state.isBasicPurchaseButtonEnabled
                sbpPurchaseButtonLayout?.isEnabled = state.isSBPPurchaseButtonEnabled
                sberPayPurchaseButtonLayout?.isEnabled = state.isSW2PurchaseButtonEnabled

                // Runs for loading states too, unlike the product, coupon and button updates
                // below.
                renderUser(state.userInfo)

                if (!state.isLoading) {
                    // A null productUiModel leaves the previously rendered product views
                    // untouched.
                    state.productUiModel?.let(::renderProduct)
                    // Coupons are rendered as disabled exactly when there is no authorization:
                    // withAuthorization false gives isPromoDisabled true.
                    renderCouponState(state.withAuthorization.not(), state.coupon)
                    // With no product model the buttons are formatted with an empty price.
                    updatePurchaseButtons(
                        state.productUiModel?.totalPrice ?: "",
                        state.isProceed,
                        state.paymentMethodSelected
                    )
                    if (state.withAuthorization) {
                        updatePaymentMethods(state.paymentMethods)

                        // This runs after renderProduct, which sets the tariffs layout visibility, so
                        // keep this block after it; here the layout can only be hidden further.
                        subscriptionTariffsLayout?.isVisible =
                            subscriptionTariffsLayout?.isVisible == true &&
                                !state.isUnauthorizedPaymentAllowed
                        // In the authorized branch the payment method block and the conditions
                        // layout are exclusive: isUnauthorizedPaymentAllowed true shows conditions
                        // and hides the block, false does the opposite.
                        paymentMethodBlock?.isVisible = !state.isUnauthorizedPaymentAllowed
                        unauthorizedConditionsLayout?.isVisible =
                            state.isUnauthorizedPaymentAllowed
                    } else {
                        // Without authorization the tariffs and the payment method block are
                        // always hidden; conditions show only if unauthorized payment is allowed.
                        subscriptionTariffsLayout?.isVisible = false
                        paymentMethodBlock?.isVisible = false
                        unauthorizedConditionsLayout?.isVisible = state.isUnauthorizedPaymentAllowed
                    }
                    // Marker and spacer share one flag, so the spacer never shows without the
                    // marker.
                    testModeMarker?.isVisible = state.testPurchaseMode
                    testModeMarkerSpacer?.isVisible = state.testPurchaseMode
                } else {
                    // While loading these sections are hidden, so the next non-loading state
                    // starts from hidden sections and shows only those it sets visible again.
                    paymentMethodBlock?.isVisible = false
                    couponsCellLayout?.isVisible = false
                    priceDetailsLayout?.isVisible = false
                    subscriptionTariffsLayout?.isVisible = false
                    unauthorizedConditionsLayout?.isVisible = false
                }
            },
            3
        )

        // The second stream passes each emitted list straight to the adapter, independent of the
        // state stream and its scrolling.
        paymentMethodsSubscription = kotlin.io.a.g(
            ru.rustore.sdk.reactive.observable.j.a(
                ru.rustore.sdk.reactive.subject.d.a.a(viewModel.paymentMethodsObservable),
                ru.rustore.sdk.reactive.core.d.b()
            ),
            null,
            { paymentMethodsAdapter?.submitList(it) },
            3
        )
    }

    /**
     * Picks a plurals resource by period unit. For a count of 1 the call gets only the count;
     * otherwise the count is passed a second time as a format argument, e.g. MonthsPeriod with
     * count 3 gives R.plurals.sdk_pay_months_count with arguments 3 and 3.
     */
    private fun formatSubscriptionPeriod(period: SubscriptionPeriod): String {
        return when (period) {
            is SubscriptionPeriod.DaysPeriod -> if (period.count == 1) {
                kotlin.time.e.a(
                    requireContext(),
                    R.plurals.sdk_pay_days_count,
                    period.count
                )
            } else {
                kotlin.time.e.a(
                    requireContext(),
                    R.plurals.sdk_pay_days_count,
                    period.count,
                    period.count
                )
            }

            is SubscriptionPeriod.MonthsPeriod -> if (period.count == 1) {
                kotlin.time.e.a(
                    requireContext(),
                    R.plurals.sdk_pay_months_count,
                    period.count
                )
            } else {
                kotlin.time.e.a(
                    requireContext(),
                    R.plurals.sdk_pay_months_count,
                    period.count,
                    period.count
                )
            }

            is SubscriptionPeriod.YearsPeriod -> if (period.count == 1) {
                kotlin.time.e.a(
                    requireContext(),
                    R.plurals.sdk_pay_years_count,
                    period.count
                )
            } else {
                kotlin.time.e.a(
                    requireContext(),
                    R.plurals.sdk_pay_years_count,
                    period.count,
                    period.count
                )
            }
        }

    }

    /**
     * Sets labels on all three purchase buttons with the same price, then shows the containers
     * that match paymentMethod.
     */
    private fun updatePurchaseButtons(
        price: String,
        isProceed: Boolean,
        paymentMethod: PaymentMethod
    ) {
        // isProceed only switches the basic button between the proceed text and the purchase text;
        // the other two buttons always use the purchase text.
        purchaseButton?.text = if (isProceed) {
            getString(R.string.sdk_pay_proceed_purchase_button, price)
        } else {
            getString(R.string.sdk_pay_purchase_button, price)
        }
        sbpPurchaseButtonPrice?.text = getString(R.string.sdk_pay_purchase_button, price)
        sberPayPurchaseButtonPrice?.text = getString(R.string.sdk_pay_purchase_button, price)
        // The basic button uses type checks (is) for card and SbpPaymentMethod, while the sbp and
        // sberPay buttons use equality with SbpPaymentMethodSelected and SberPayPaymentMethod; a
        // card method, for example, makes the basic container visible.
        basicPurchaseButtonLayout?.isVisible =
            paymentMethod is PaymentMethod.CardPaymentMethod ||
                    paymentMethod is PaymentMethod.SbpPaymentMethod
        sbpPurchaseButtonLayout?.isVisible = paymentMethod == PaymentMethod.SbpPaymentMethodSelected
        sberPayPurchaseButtonLayout?.isVisible =
            paymentMethod == PaymentMethod.SberPayPaymentMethod
    }

    /**
     * Submits the list, then scrolls to the first selected row, or to row 0 when none is selected.
     */
    private fun updatePaymentMethods(list: List<UiPaymentMethodItem>) {
        paymentMethodsAdapter?.submitList(list)
        // indexOfFirst yields -1 when nothing is selected and max turns that into 0; a selection
        // in the third row gives 2.
        val selectedPosition =
            Math.max(list.indexOfFirst { it.selected }, 0)
        paymentMethodsList?.smoothScrollToPosition(selectedPosition)
    }

    /**
     * Resets the product section for a one-time purchase: hides the tariffs layout, sets the
     * interval title, then fills prices according to whether a discount exists.
     */
    private fun renderProduct(productUiModel: ProductUiModel) {
        subscriptionTariffsLayout?.isVisible = false
        purchaseInterval?.text = getString(R.string.sdk_pay_one_time_purchase_title)

        // Price details follow hasPriceDetails, while the details original price text is set
        // either way.
        priceDetailsLayout?.isVisible = productUiModel.hasPriceDetails

        detailsOriginalPrice?.text = productUiModel.originalPrice

        // With a discount the cell shows totalPrice with the original price struck through beside
        // it and the discount row visible; without one it shows originalPrice alone and hides both
        // extras.
        if (productUiModel.discount != null) {
            // product cell price details
            price?.text = productUiModel.totalPrice
            originalPrice?.apply {
                isVisible = true
                // The strike-through flag is OR-ed into the existing flags, so other paint flags
                // are kept; the other branch only hides the view.
                paintFlags = paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                text = productUiModel.originalPrice
            }
            // subtitle discount
            discountLayout?.isVisible = true
            discount?.text = productUiModel.discount

        } else { // discount is null
            // product cell price details
            price?.text = productUiModel.originalPrice
            originalPrice?.isVisible = false
            // subtitle discount
            discountLayout?.isVisible = false
        }

        // payment block price
        totalPrice?.text = productUiModel.totalPrice
    }

    /**
     * A null user hides the whole header; otherwise the name is set and the header and action icon
     * are shown.
     */
    private fun renderUser(userInfo: UserInfo?) {
        if (userInfo != null) {
            userName?.text = userInfo.name
            // The avatar is loaded only when a URL is present, with
            // R.drawable.sdk_pay_no_user_avatar as the placeholder.
            if (userInfo.avatarUrl != null) {
                userAvatar?.let {
                    ImageLoadHelper.loadImageSimple(
                        image = it,
                        url = userInfo.avatarUrl.value,
                        placeholderId = R.drawable.sdk_pay_no_user_avatar,
                    )
                }
            }
            userInfoLayout?.isVisible = true
            userInfoActionIcon?.isVisible = true
        } else {
            userInfoLayout?.isVisible = false
        }
    }

    /**
     * Renders one of four coupon states. isPromoDisabled switches the colours to the secondary and
     * tertiary theme values and hides the icons that open the list or unselect a coupon.
     */
    private fun renderCouponState(
        isPromoDisabled: Boolean,
        coupon: PurchaseCreationState
    ) {
        when (coupon) {
            is PurchaseCreationState.CouponsHiddenState -> {
                couponsCellLayout?.isVisible = false
            }

            is PurchaseCreationState.CouponSelectedState -> {
                couponsCellLayout?.isVisible = true
                couponContentLayout?.isVisible = true
                // The open-list icon is hidden when promos are disabled, matching the greyed badge
                // colours set below.
                openCouponListIcon?.isVisible = isPromoDisabled.not()
                couponUnselectProgressIndicator?.isVisible = false
                selectedCouponNominalLayout?.isVisible = false
                couponsCount?.let { count ->
                    count.isVisible = true
                    // Badge colours resolve from theme attributes, falling back to the light
                    // colour resources when an attribute is not set.
                    count.background?.setTint(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isPromoDisabled) {
                                R.attr.sdk_pay_surface_tertiary.resolveThemeResourceId(R.color.sdk_pay_surface_tertiary_light, this)
                            } else {
                                R.attr.sdk_pay_icon_accent.resolveThemeResourceId(R.color.sdk_pay_icon_accent_light, this)
                            }
                        )
                    )
                    count.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isPromoDisabled) {
                                R.attr.sdk_pay_text_secondary.resolveThemeResourceId(R.color.sdk_pay_text_secondary_light, this)
                            } else {
                                R.attr.sdk_pay_text_quaternary_constant.resolveThemeResourceId(R.color.sdk_pay_text_quaternary_constant_light, this)
                            }
                        )
                    )
                    // The badge shows the number of coupons from the state.
                    count.text = coupon.couponsCount.toString()
                }
            }

            is PurchaseCreationState.PurchaseSelectedState -> {
                couponsCellLayout?.isVisible = true
                couponContentLayout?.isVisible = true
                openCouponListIcon?.isVisible = isPromoDisabled.not()
                couponUnselectProgressIndicator?.isVisible = false
                couponsCount?.isVisible = false
                selectedCouponNominalLayout?.isVisible = true
                unselectCouponIcon?.isVisible = isPromoDisabled.not()
                // Disabled promos use the tertiary surface; otherwise the tint comes from the
                // selected coupon colour ordinal.
                val backgroundColor = ContextCompat.getColor(
                    requireContext(),
                    if (isPromoDisabled) {
                        R.attr.sdk_pay_surface_tertiary.resolveThemeResourceId(R.color.sdk_pay_surface_tertiary_light, this)
                    } else {
                        // Coupon colours by ordinal; 0 and 4-8 share the purple shade
                        when (coupon.selectedCoupon.color.ordinal) {
                            0, 4, 5, 6, 7, 8 -> R.attr.sdk_pay_rainbow_purple.resolveThemeResourceId(
                                R.color.sdk_pay_rainbow_purple_light, this
                            )

                            1 -> R.attr.sdk_pay_rainbow_violet.resolveThemeResourceId(
                                R.color.sdk_pay_rainbow_violet_light, this
                            )

                            2 -> R.attr.sdk_pay_rainbow_raspberry_pink.resolveThemeResourceId(
                                R.color.sdk_pay_rainbow_raspberry_pink_light, this
                            )

                            3 -> R.attr.sdk_pay_rainbow_green.resolveThemeResourceId(
                                R.color.sdk_pay_rainbow_green_light, this
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                )
                selectedCouponNominalLayout?.background?.setTint(backgroundColor)
                // Formatting needs the SDK component; if the holder is empty, rendering a selected
                // coupon throws RuStorePayClientNotCreated.
                val component = PaySdkComponentHolder.component
                    ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                        "To get an instance of the RuStorePayClient, you must first initialize it"
                    )
                // The nominal is formatted by the component price mapper and prefixed with a minus
                // sign, so it reads as a deduction.
                val priceString = "-" + component.priceMapper.formatPrice(coupon.selectedCoupon.nominal)
                selectedCouponNominal?.let { price ->
                    val textColor = ContextCompat.getColor(
                        requireContext(),
                        if (isPromoDisabled) {
                            R.attr.sdk_pay_text_secondary.resolveThemeResourceId(R.color.sdk_pay_text_secondary_light, this)
                        } else {
                            R.attr.sdk_pay_text_quaternary_constant.resolveThemeResourceId(R.color.sdk_pay_text_quaternary_constant_light, this)
                        }
                    )
                    val iconColor = ContextCompat.getColor(
                        requireContext(),
                        if (isPromoDisabled) {
                            R.attr.sdk_pay_icon_tertiary.resolveThemeResourceId(R.color.sdk_pay_icon_tertiary_light, this)
                        } else {
                            R.attr.sdk_pay_icon_constant.resolveThemeResourceId(R.color.sdk_pay_icon_constant_light, this)
                        }
                    )
                    price.setTextColor(textColor)
                    price.text = priceString
                    // compoundDrawables holds four slots that may be null; each present icon is
                    // tinted with SRC_IN so it takes iconColor and keeps its shape.
                    for (drawable in price.compoundDrawables) {
                        drawable?.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                    }
                }
            }

            is PurchaseCreationState.CouponLoadingState -> {
                // Loading shows the cell with a spinner in place of the content; the open-list
                // icon is shown whatever isPromoDisabled is.
                couponsCellLayout?.isVisible = true
                openCouponListIcon?.isVisible = true
                couponContentLayout?.isVisible = false
                couponUnselectProgressIndicator?.isVisible = true
            }
        }
    }

    /**
     * Clears the adapter reference and calls c() on both stream handles before
     * super.onDestroyView.
     */
    override fun onDestroyView() {
        paymentMethodsAdapter = null

        productSubscription?.c()
        paymentMethodsSubscription?.c()

        super.onDestroyView()
    }

    companion object {
        /**
         * An empty string is returned as is, since substring(0, 1) would throw on it; otherwise
         * only the first character is uppercased, e.g. "card" becomes "Card".
         */
        @JvmStatic
        fun capitalize(string: String): String = if (string.isEmpty()) string else
            string.substring(0, 1).uppercase() + string.substring(1)
    }
}
