/*
 * Click listener for three screens chosen by kind. Kind 0 opens the chat on Main_Activity, or
 * first asks for an access check. Kind 1 closes Group_HashTag_Map_Activity. Any other kind starts
 * a RuStore subscription purchase on Pay_Activity_Ru for the plan that retryLimit selects. Every
 * throwable from the switch is caught and passed to rethrow, which throws the same object again
 * unwrapped.
 */
package tat.example.ildar.seer;

import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;

import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

public final class PaymentClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.FragmentActivity target;

    public PaymentClickListener(androidx.fragment.app.FragmentActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View v) {
        try {
            switch (kind) {
                case 0: {
                    Main_Activity activity = (Main_Activity) target;
                    activity.playClickSound();
                    // When chat is disabled, the click only plays the sound.
                    if (activity.chatEnabled == true) {
                        activity.chatHintView.setVisibility(android.view.View.GONE);
                        if (activity.chatCheckRequired == true) {
                            if (activity.chatChecked == false) {
                                // Instead of opening now, chatOpenPending is set to true and
                                // checkAccess is called with "chat".
                                activity.chatOpenPending = true;
                                activity.checkAccess("chat");
                            } else {
                                activity.openChat();
                            }
                        } else {
                            activity.openChat();
                        }
                    }
                    break;
                }
                case 1: {
                    ((Group_HashTag_Map_Activity) target).finish();
                    break;
                }
                default: {
                    // Покупка подписки через RuStore: 12 — на год, 1 — на месяц
                    Pay_Activity_Ru activity = (Pay_Activity_Ru) target;

                    // FragmentClickHandler sets retryLimit to 12 for the yearly plan. Any value
                    // other than 12 or 1 makes the click do nothing.
                    if (activity.retryLimit == 12) {
                        // When loading is false, the click does nothing, not even the sound.
                        if (activity.loading == true) {
                            activity.playClickSound();
                            // Only the product id is given; the other five purchase parameters are
                            // null.
                            ProductPurchaseParams productPurchaseParams = new ProductPurchaseParams(new ProductId("1_year_subscribe_800_rustore"), null, null, null,
                                    null, null);
                            ru.rustore.sdk.pay.internal.di.a payComponent = ru.rustore.sdk.pay.internal.di.a.u3;
                            // The pay client must be initialized before this point. Otherwise
                            // RuStorePayClientNotCreated is thrown, and it leaves onClick through
                            // the catch and rethrow below.
                            if (payComponent == null) {
                                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                        null, 2, null);
                            }
                            ru.rustore.sdk.core.tasks.g<ProductPurchaseResult> task = ((ru.rustore.sdk.pay.e) payComponent.l3.getValue()).a_4.c(productPurchaseParams, PreferredPurchaseType.ONE_STEP,
                                    SdkTheme.LIGHT);
                            // Two listeners are registered on the task, one in each argument slot;
                            // the first is bound to the activity.
                            task.a(new com.google.android.datatransport.runtime.scheduling.jobscheduling.h(4, activity), null);
                            task.a(null, new com.google.android.exoplayer2.analytics.m(6));
                        }
                    } else if (activity.retryLimit == 1) {
                        if (activity.loading == true) {
                            activity.playClickSound();
                            // The monthly purchase mirrors the yearly one, except for the product
                            // id and the listener classes.
                            ProductPurchaseParams productPurchaseParams = new ProductPurchaseParams(new ProductId("1_month_subscribe_150_rustore"), null, null, null,
                                    null, null);
                            ru.rustore.sdk.pay.internal.di.a payComponent = ru.rustore.sdk.pay.internal.di.a.u3;
                            if (payComponent == null) {
                                throw new RuStorePaymentException.RuStorePayClientNotCreated("To get an instance of the RuStorePayClient, you must first initialize it",
                                        null, 2, null);
                            }
                            ru.rustore.sdk.core.tasks.g<ProductPurchaseResult> task = ((ru.rustore.sdk.pay.e) payComponent.l3.getValue()).a_4.c(productPurchaseParams, PreferredPurchaseType.ONE_STEP,
                                    SdkTheme.LIGHT);
                            task.a(new com.google.android.exoplayer2.I(activity), null);
                            task.a(null, new com.google.android.exoplayer2.analytics.h(6));
                        }
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            // rethrow never returns normally, so this throw statement is only there to end the
            // method without a return path.
            throw rethrow(e);
        }
    }

    // Пробрасывает исключение дальше без объявления в сигнатуре
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so any throwable, including a
        // checked one, leaves without a throws clause and without being wrapped.
        throw (T) thrown;
    }
}
