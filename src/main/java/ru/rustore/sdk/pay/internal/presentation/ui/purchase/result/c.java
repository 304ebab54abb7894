/*
 * Click listener that picks one of four behaviours from an integer case id, casting its stored
 * owner to the type that branch expects. Case 0 handles two state variants of the view model
 * obtained from d.W: it builds a parameter map, sends it under the event paySheetAccount.click,
 * then either hands the URL obtained from M2 to the router or, when that URL is null, pushes a
 * failed-result state back into the view model's subject. The other cases open content on a
 * comments screen, start a hashtag list from a group header, or open a profile avatar image.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result;

import android.content.Intent;
import android.view.View;

import ru.rustore.sdk.pay.internal.presentation.analytics.u;
import ru.rustore.sdk.pay.internal.presentation.navigation.router.f;
import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.Url;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class c implements View.OnClickListener {
    /**
     * Branch selector; ids other than 0, 1 and 2 take the avatar branch.
     */
    public final int b_4;
    /**
     * Cast per branch to d, Group_Comments_List_Activity, a GroupHeaderAdapter or
     * Other_Profile_Activity; an id paired with the wrong owner throws ClassCastException on
     * click.
     */
    public final Object c_3;

    public c(int i, Object o) {
        b_4 = i;
        c_3 = o;
    }

    @Override
    public final void onClick(View view) {
        // The case id selects which screen this listener serves.
        switch (this.b_4) {
            case 0:
                {
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.c viewModel = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.c) ((d) this.c_3).W
                            .getValue();
                    // The state is read once at click time; states other than a.e and a.d make
                    // this click do nothing.
                    ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a action = viewModel.f_3.c;
                    if (action instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e) {
                        u analytics = (u) viewModel.d_3.r2.getValue();
                        ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e authAction = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e) action;
                        ProductType productType = authAction.a.h;
                        ru.rustore.sdk.pay.internal.presentation.analytics.c source;
                        // The product type comes from the result itself here, not from S1 as in
                        // class a; a missing type means the source key is left out of the
                        // parameters.
                        if (productType != null) {
                            source = ru.rustore.sdk.pay.internal.presentation.analytics.a.d(productType);
                        } else {
                            source = null;
                        }
                        ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2 result = authAction.a;
                        InvoiceId invoiceId = result.c;
                        PurchaseId purchaseId = result.b;
                        // Parameters start from the analytics.a() map and are then overlaid, so a
                        // key put below replaces a same-named entry from that base.
                        kotlin.collections.builders.d params = new kotlin.collections.builders.d<>();
                        params.putAll(analytics.a());
                        // Each optional value is added only when non-null, so an absent invoice or
                        // purchase id leaves its key out rather than storing null; with no source
                        // and both ids null, only the base entries remain.
                        if (source != null) {
                            params.put("rustore_payment", source.b);
                        }
                        if (invoiceId != null) {
                            params.put("invoiceId", invoiceId.getValue());
                        }
                        if (purchaseId != null) {
                            params.put("purchaseId", purchaseId.getValue());
                        }
                        kotlin.collections.builders.d builtParams = params.c();
                        analytics.g.a("paySheetAccount.click", builtParams);
                        Url url = ((ru.rustore.sdk.pay.internal.user.domain.a) viewModel.d_3.M2.getValue()).a();
                        // With a URL the router takes over and the state is left as is; without
                        // one there is no navigation and the state is replaced instead.
                        if (url != null) {
                            f router = (f) viewModel.d_3.N1.getValue();
                            router.a.i(url);
                        } else {
                            ru.rustore.sdk.reactive.subject.a<ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a> state = viewModel.f_3;
                            // The failed result is derived from the current one through b_2.a with
                            // a new exception, while the other three a.e fields are copied
                            // unchanged into the replacement state.
                            ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2 failedResult = ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2.a(authAction.a,
                                    null,
                                    new RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase result screen",
                                    null, 2, null), 255);
                            boolean isFinal = authAction.b;
                            boolean canRetry = authAction.c;
                            ru.rustore.sdk.pay.internal.user.domain.b user = authAction.d;
                            // The replacement goes through state.b on the same subject whose
                            // current value was read at the start of this branch.
                            state.b(new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e(failedResult, isFinal, canRetry,
                                    user));
                        }
                    } else if (action instanceof ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.d) {
                        u analytics = (u) viewModel.d_3.r2.getValue();
                        ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.d failedAction = (ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.d) action;
                        ProductType productType = failedAction.b_4.h;
                        ru.rustore.sdk.pay.internal.presentation.analytics.c source;
                        if (productType != null) {
                            source = ru.rustore.sdk.pay.internal.presentation.analytics.a.d(productType);
                        } else {
                            source = null;
                        }
                        ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2 result = failedAction.b_4;
                        InvoiceId invoiceId = result.c;
                        PurchaseId purchaseId = result.b;
                        kotlin.collections.builders.d params = new kotlin.collections.builders.d<>();
                        params.putAll(analytics.a());
                        if (source != null) {
                            params.put("rustore_payment", source.b);
                        }
                        if (invoiceId != null) {
                            params.put("invoiceId", invoiceId.getValue());
                        }
                        if (purchaseId != null) {
                            params.put("purchaseId", purchaseId.getValue());
                        }
                        kotlin.collections.builders.d builtParams = params.c();
                        analytics.g.a("paySheetAccount.click", builtParams);
                        Url url = ((ru.rustore.sdk.pay.internal.user.domain.a) viewModel.d_3.M2.getValue()).a();
                        if (url != null) {
                            f router = (f) viewModel.d_3.N1.getValue();
                            router.a.i(url);
                        } else {
                            ru.rustore.sdk.reactive.subject.a<ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a> state = viewModel.f_3;
                            boolean canRetry = failedAction.a;
                            ru.rustore.sdk.pay.internal.user.domain.b user = failedAction.d;
                            ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2 failedResult = ru.rustore.sdk.pay.internal.purchase.result.domain.c.b.b_2.a(failedAction.b_4,
                                    null,
                                    new RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase result screen",
                                    null, 2, null), 255);
                            // A failed a.d state is turned into an a.e state with its first flag
                            // forced to false, while canRetry and user come from the a.d; for
                            // example an a.d whose a flag is true becomes a.e(failedResult, false,
                            // true, user).
                            state.b(new ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result.a.e(failedResult, false,
                                    canRetry, user));
                        }
                    }
                    return;
                }
            case 1:
                {
                    Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c_3;
                    // The value read from imageCount is passed on unchanged as the third argument;
                    // only the second argument varies between the calls.
                    int role = activity.imageCount;
                    // The menu mode depends on the current role value.
                    if (role == 3) {
                        activity.openContent(activity.messageId, 3, role, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    } else if (role != 4 && role != 5 && role != 7 && role != 8) {
                        activity.openContent(activity.messageId, 5, role, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    } else {
                        activity.openContent(activity.messageId, 4, role, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    }
                    return;
                }
            case 2:
                {
                    Group_Messages_List_Activity.GroupHeaderAdapter adapter = (Group_Messages_List_Activity.GroupHeaderAdapter) this.c_3;
                    Group_Messages_List_Activity activity = adapter.activity;
                    // The adapter reaches its owning activity through its activity field, which
                    // supplies the server type and group id extras.
                    activity.playClickSound();
                    Intent intent = new Intent(activity, Group_HashTags_List_Activity.class);
                    intent.putExtra("server", activity.serverType);
                    intent.putExtra("groupid", activity.groupId);
                    // This branch always sends control 0.
                    intent.putExtra("control", 0);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    Other_Profile_Activity activity = (Other_Profile_Activity) this.c_3;
                    activity.playClickSound();
                    // Nothing opens when serverId is 0; otherwise userId needs at least three
                    // characters or substring throws.
                    if (activity.serverId != 0) {
                        // Avatars are stored in folders named after the first three characters of the id.
                        String folder = activity.userId.substring(0, 3);
                        Intent intent = new Intent(activity, Open_Image_Activity.class);
                        StringBuilder builder = new StringBuilder();
                        // The builder receives serverName, the avatar path prefix, the folder and
                        // a slash through f.a before userId and .jpg are appended; for userId
                        // 12345 the folder argument is 123 and the appended tail is 12345.jpg.
                        androidx.constraintlayout.core.widgets.f.a(builder, activity.serverName, "images/users/avatars/large/", folder,
                                "/");
                        intent.putExtra("image_url", builder.append(activity.userId).append(".jpg").toString());
                        activity.startActivity(intent);
                    }
                    return;
                }
        }
    }
}
