/*
 * Builds the pay SDK's dependency graph on top of PayServiceLocator, keeping each dependency in
 * its own field. Each field is made by passing a factory or provider to the same helper. The
 * constructor first hands the context, application id and params to the parent. It then creates
 * the nine holders. Factories built with this receive the component itself, while the receipt
 * scoring and payment data factories receive only the context.
 */
package ru.rustore.sdk.pay.internal.di;

import android.content.Context;

import ru.rustore.sdk.pay.model.ConsoleApplicationId;

public final class PaySdkComponent extends PayServiceLocator {
    /**
     * Volatile, so a component stored here on one thread is visible to readers on others; nothing
     * in this class assigns it.
     */
    public static volatile PaySdkComponent instance;
    public final kotlin.k presentationPurchase;
    public final kotlin.k dataSource;
    public final kotlin.k staticDependency;
    public final kotlin.k sharedDependency;
    public final kotlin.k receiptScoring;
    public final kotlin.k subscriptionAnalytics;
    public final kotlin.k defaultDependency;
    public final kotlin.k sessionWebRepository;
    public final kotlin.k paymentData;

    public static final class Defaults {}

    public PaySdkComponent(Context context, ConsoleApplicationId consoleApplicationId, kotlin.collections.builders.d params) {
        // The parent is set up before any factory captures this, so parent state already exists
        // when the factories are created.
        super(context, consoleApplicationId, params);
        this.presentationPurchase = com.google.android.gms.internal.appset.j.j(new PresentationPurchaseFactory(this, 2));
        this.dataSource = com.google.android.gms.internal.appset.j.j(new DataSourceFactory(this, 2));
        this.staticDependency = com.google.android.gms.internal.appset.j.j(StaticProvider.INSTANCE);
        this.sharedDependency = com.google.android.gms.internal.appset.j.j(SharedProvider.INSTANCE);
        this.receiptScoring = com.google.android.gms.internal.appset.j.j(new ReceiptScoringFactory(2, context));
        this.subscriptionAnalytics = com.google.android.gms.internal.appset.j.j(new SubscriptionAnalyticsFactory(this, 2));
        this.defaultDependency = com.google.android.gms.internal.appset.j.j(DefaultProvider.INSTANCE);
        this.sessionWebRepository = com.google.android.gms.internal.appset.j.j(new SessionWebRepositoryProvider(0, this));
        this.paymentData = com.google.android.gms.internal.appset.j.j(new PaymentDataFactory(2, context));
    }
}
