package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

/**
 * Library-name adapter: AlertDialog by the short name the app's files use. It is the real appcompat
 * AlertDialog; {@code g.k} is its positive button (AlertController's button, public name
 * getButton(BUTTON_POSITIVE)), set once the dialog is created.
 */
public class c extends AlertDialog {
    public final Alert g = new Alert();

    protected c(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g.k = getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The part of AlertController the files read: {@code k} is the positive button. */
    public static final class Alert {
        public Button k;
    }

    /**
     * AlertDialog.Builder: {@code e(int)} is setTitle, {@code c(int)} setMessage, {@code b} setItems.
     * {@code a} stands for the builder's AlertParams; the files write its message ({@code f}),
     * cancelable ({@code k}), cancel ({@code l}) and dismiss ({@code m}) listeners directly.
     */
    public static class a {
        public final Params a = new Params();
        private final AlertController.AlertParams params;
        private final int theme;

        public a(Context context) {
            this(context, AlertDialog.resolveDialogTheme(context, 0));
        }

        public a(Context context, int themeResId) {
            params = new AlertController.AlertParams(
                    new ContextThemeWrapper(context, AlertDialog.resolveDialogTheme(context, themeResId)));
            theme = themeResId;
        }

        public a e(int titleId) {
            params.mTitle = params.mContext.getText(titleId);
            return this;
        }

        public a setTitle(CharSequence title) {
            params.mTitle = title;
            return this;
        }

        public a c(int messageId) {
            a.f = params.mContext.getText(messageId);
            return this;
        }

        public a b(CharSequence[] items, DialogInterface.OnClickListener listener) {
            params.mItems = items;
            params.mOnClickListener = listener;
            return this;
        }

        public a setView(View view) {
            params.mView = view;
            params.mViewLayoutResId = 0;
            params.mViewSpacingSpecified = false;
            return this;
        }

        public a setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            params.mPositiveButtonText = params.mContext.getText(textId);
            params.mPositiveButtonListener = listener;
            return this;
        }

        public a setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            params.mNegativeButtonText = params.mContext.getText(textId);
            params.mNegativeButtonListener = listener;
            return this;
        }

        public c create() {
            params.mMessage = a.f;
            params.mCancelable = a.k;
            params.mOnCancelListener = a.l;
            params.mOnDismissListener = a.m;
            c dialog = new c(params.mContext, theme);
            params.apply(dialog.mAlert);
            dialog.setCancelable(params.mCancelable);
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.mOnCancelListener);
            dialog.setOnDismissListener(params.mOnDismissListener);
            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
            }
            return dialog;
        }


        /** The AlertParams fields the files write. */
        public static final class Params {
            public CharSequence f;
            public boolean k = true;
            public DialogInterface.OnCancelListener l;
            public DialogInterface.OnDismissListener m;
        }
    }
}
