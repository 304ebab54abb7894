/*
 * Click listener with five kind-selected actions on one stored target. It can call c() on a value
 * read through the target's W field, open the main screen's second section, open comment content
 * by image count, or start media picking for a group message behind a permission check. It can
 * also launch Google sign-in from the profile screen. The picking branch is capped at nine
 * attachments, and the count it checks is reset to zero by the clearing branch in f. The sign-in
 * branch chooses the intent's action from the client's implementation value and passes the intent
 * to the activity's launcher.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class g implements View.OnClickListener {
    /**
     * Branch selector: values 0 to 3 have their own cases, and any other value runs the sign-in
     * branch.
     */
    public final int b_4;
    public final Object c;

    public g(int kind, Object target) {
        this.b_4 = kind;
        this.c = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b_4) {
            case 0: {
                ((ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.b) ((j) this.c).W.getValue()).c();
                return;
            }
            case 1: {
                Main_Activity activity = (Main_Activity) this.c;
                int i = Main_Activity.DEFAULT_STATE;
                activity.prepareMainAction();
                activity.openSection(activity.secondSection);
                return;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c;
                int imageCount = activity.imageCount;
                // Count 8 passes 8 as the second openContent argument and any other count passes
                // 9, one higher than the matching case in f.
                if (imageCount == 8) {
                    activity.openContent(activity.messageId, 8, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    return;
                } else {
                    activity.openContent(activity.messageId, 9, imageCount, activity.blurStatus, activity.videoBaseUrl, activity.videoStatus);
                    return;
                }
            }
            case 3: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.c;
                int i2 = Group_Create_Message_Activity.zeroValue;
                activity.playClickSound();
                // Nine attachments is the limit: at a count of 9 or more the click only plays the
                // sound and returns.
                if (activity.retryCount < 9) {
                    // From API 33 Android uses per-media read permissions instead of broad storage
                    // reads, so this branch checks and requests those names.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Picking starts if any one of the checked permissions is granted; 0 is
                        // PackageManager.PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == 0) {
                            activity.pickImage();
                            return;
                        }
                        // A finishing activity gets no permission prompt, and the click does
                        // nothing.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // 808 is the request code handed back to the activity's permission-result
                        // callback with the user's answer.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        activity.pickImage();
                        return;
                    }
                    if (activity.isFinishing()) {
                        return;
                    }
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                    return;
                }
                return;
            }
            default: {
                My_Profile_Activity profileActivity = (My_Profile_Activity) this.c;
                int i3 = My_Profile_Activity.DEFAULT_VALUE;
                profileActivity.playClickSound();
                Intent intent;
                com.google.android.gms.auth.api.signin.b mGoogleSignInClient = profileActivity.signInClient;
                int implementation = mGoogleSignInClient.e();
                // An implementation value of 0 throws a NullPointerException here, so no sign-in
                // intent is built or launched.
                if (implementation == 0) {
                    throw null;
                }
                Context appContext = mGoogleSignInClient.a_4;
                // Builds the sign-in intent that fits the client's implementation type
                switch (implementation - 1) {
                    case 2: {
                        GoogleSignInOptions signInConfiguration = (GoogleSignInOptions) mGoogleSignInClient.d_3;
                        Object[] args = new Object[0];
                        com.google.android.gms.auth.api.signin.internal.m.a.a("getFallbackSignInIntent()", args);
                        // All three branches build the intent from the same context and
                        // GoogleSignInOptions; only the action set afterwards differs.
                        Intent intent2 = com.google.android.gms.auth.api.signin.internal.m.a(appContext, signInConfiguration);
                        intent2.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        intent = intent2;
                        break;
                    }
                    case 3: {
                        GoogleSignInOptions signInConfiguration2 = (GoogleSignInOptions) mGoogleSignInClient.d_3;
                        intent = com.google.android.gms.auth.api.signin.internal.m.a(appContext, signInConfiguration2);
                        break;
                    }
                    default: {
                        GoogleSignInOptions signInConfiguration3 = (GoogleSignInOptions) mGoogleSignInClient.d_3;
                        Object[] args2 = new Object[0];
                        com.google.android.gms.auth.api.signin.internal.m.a.a("getNoImplementationSignInIntent()", args2);
                        Intent intent3 = com.google.android.gms.auth.api.signin.internal.m.a(appContext, signInConfiguration3);
                        intent3.setAction("com.google.android.gms.auth.NO_IMPL");
                        intent = intent3;
                        break;
                    }
                }
                // The sign-in result comes back through the launcher's registered callback, not as
                // a return value here.
                profileActivity.signInLauncher.launch(intent);
                return;
            }
        }
    }
}
