/*
 * Handles the coupon list's back click. It reads the view model of the owning CouponListFragment
 * and logs a return event when the view model holds one. It then pops the fragment back stack
 * through the navigation router. Both the analytics reporter and the router are read with
 * getValue() from the view model's service locator each time the button is clicked.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ru.rustore.sdk.pay.internal.di.PayServiceLocator;
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsEvent;
import ru.rustore.sdk.pay.internal.presentation.analytics.AnalyticsReporter;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.NavigationRouter;
import ru.rustore.sdk.pay.internal.presentation.viewmodel.coupon.CouponViewModel;

/**
 * The coupon list's back button. The build had merged it into CouponBackClickListener (kind 0)
 * with an app listener; it stands here on its own and waits for the payment SDK.
 */
public final class CouponListBackClickListener implements View.OnClickListener {
    public final Object owner;

    /**
     * owner must be a CouponListFragment, because onClick casts it to one before reading its view
     * model.
     */
    public CouponListBackClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
                CouponViewModel viewModel = (CouponViewModel) ((CouponListFragment) this.owner).viewModelLazy.getValue();
                // When the view model has no analytics event, nothing is logged, but the back
                // stack is still popped below.
                AnalyticsEvent event = viewModel.analyticsEvent;
                PayServiceLocator serviceLocator = viewModel.serviceLocator;
                // Report the return, then pop the back stack.
                if (event != null) {
                    AnalyticsReporter reporter = (AnalyticsReporter) serviceLocator.analyticsReporter.getValue();
                    kotlin.collections.builders.d params = new kotlin.collections.builders.d<>();
                    // The provider's common parameters go in first, then the event's payment
                    // method name and invoice id are added.
                    params.putAll(reporter.paramsProvider.getParams());
                    params.put("rustore_payment", event.paymentMethod.name);
                    params.put("invoiceId", event.invoiceId.getValue());
                    kotlin.collections.builders.d builtParams = params.c();
                    reporter.eventLogger.log("PaymentSdkSheetReturnBack", builtParams);
                }
                FragmentManager fragmentManager = ((NavigationRouter) serviceLocator.router.getValue()).fragmentManagerProvider.get();
                // When the provider yields no fragment manager, the click ends after the report
                // without navigating.
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
                return;
    }
}
