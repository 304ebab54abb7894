/*
 * Shows the coupon list screen: a toolbar, the list, a progress indicator and an error block with
 * a retry button. onViewCreated looks up the views, wires close and retry, then subscribes to the
 * view model's state and event streams on the UI scheduler. Each state switches which of the list,
 * progress and error views is visible, and a content state also builds a fresh CouponAdapter. Each
 * event becomes an error message. Both subscriptions are kept in fields so onDestroyView can end
 * them when the view goes away.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponEvent
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponState
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewModel
import ru.rustore.sdk.reactive.core.SchedulerProvider
import ru.rustore.sdk.reactive.observable.ObservableSubscription
import ru.rustore.sdk.reactive.observable.observeOn
import ru.rustore.sdk.reactive.subject.toObservable
import tat.example.ildar.seer.R

internal class CouponListFragment : Fragment(R.layout.sdk_pay_coupon_list_layout) {

    /**
     * viewModels() scopes the view model to this fragment, and it is created on the first read of
     * viewModel.
     */
    @JvmField val viewModelLazy: Lazy<CouponViewModel> = viewModels()
    private val viewModel: CouponViewModel get() = viewModelLazy.value
    /**
     * These stay null until onViewCreated and are replaced each time a new view is created.
     */
    private var stateSubscription: ObservableSubscription? = null
    private var eventSubscription: ObservableSubscription? = null

    /**
     * View references exist only while the view does; null-safe calls below turn a missing view
     * into a no-op.
     */
    private var closeIcon: ImageView? = null
    private var titleView: TextView? = null
    private var couponsList: RecyclerView? = null
    private var progressIndicator: View? = null
    private var errorView: View? = null
    private var retryButton: Button? = null
    private var spacingDecoration: CouponSpacingDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        closeIcon = view.findViewById(R.id.toolbar_close_icon)
        titleView = view.findViewById(R.id.toolbar_title)
        couponsList = view.findViewById(R.id.coupons_list)
        progressIndicator = view.findViewById(R.id.coupon_progress_indicator)
        errorView = view.findViewById(R.id.coupon_connection_error)
        retryButton = view.findViewById(R.id.retry_button)

        closeIcon?.setOnClickListener { requireParentFragment().goToPrevious() }
        // Retry only asks the view model to load again; the resulting loading, content or error
        // state reaches the screen through the state subscription.
        retryButton?.setOnClickListener { viewModel.loadCoupons() }
        titleView?.text = getString(R.string.sdk_pay_coupons_title)

        // observeOn(SchedulerProvider.ui()) makes every state handler below run on the UI
        // scheduler, so it may touch views directly.
        stateSubscription = kotlin.io.a.g(
            viewModel.state
                .toObservable()
                .observeOn(SchedulerProvider.ui()),
            null,
            { state ->
                when (state) {
                    is CouponState.IdleState -> { }
                    is CouponState.ContentState -> {
                        // Content hides progress and error and shows the list.
                        progressIndicator?.isVisible = false
                        errorView?.isVisible = false
                        couponsList?.run {
                            isVisible = true
                            // A new adapter is built for every content state; selectCoupon is the
                            // click callback, so a tap goes to the view model and the new
                            // selection arrives as a later content state.
                            adapter = CouponAdapter(state.coupons, viewModel::selectCoupon)

                            // The decoration is created once per fragment and reused on later
                            // content states.
                            val spacingItemDecoration = spacingDecoration
                                ?: CouponSpacingDecoration(requireContext()).also { spacingDecoration = it }
                            // Removing before adding keeps repeated landscape content states from
                            // stacking the same decoration and doubling its offsets; portrait only
                            // removes it, so items get no spacing there.
                            if (this@CouponListFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                removeItemDecoration(spacingItemDecoration)
                                addItemDecoration(spacingItemDecoration)
                            } else {
                                removeItemDecoration(spacingItemDecoration)
                            }
                        }
                    }
                    is CouponState.LoadingState -> {
                        progressIndicator?.isVisible = true
                        couponsList?.isVisible = false
                        errorView?.isVisible = false
                    }
                    is CouponState.ErrorState -> {
                        progressIndicator?.isVisible = false
                        couponsList?.isVisible = false
                        errorView?.isVisible = true
                    }
                }
            },
            3,
        )

        eventSubscription = kotlin.io.a.g(
            viewModel.event
                .toObservable()
                .observeOn(SchedulerProvider.ui()),
            null,
            { event ->
                couponsList?.let {
                    // Each of the two event types maps to its own error string.
                    val errorRes = when (event) {
                        is CouponEvent.SelectionErrorEvent ->
                            R.string.sdk_pay_coupon_selection_error
                        is CouponEvent.ConnectionErrorEvent ->
                            R.string.sdk_pay_coupon_selection_connection_error
                    }
                    kotlin.collections.builders.c.a(it, getString(errorRes))
                }
            },
            3,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending both subscriptions stops handlers from touching views of a destroyed layout and
        // keeps the next onViewCreated from running alongside old subscriptions.
        stateSubscription?.unsubscribe()
        eventSubscription?.unsubscribe()
    }
}
