package com.yandex.mobile.ads.impl;

import android.content.DialogInterface;

/** Kind 1: the dialog's cancel button closes the dialog. */
public final class K0 implements DialogInterface.OnClickListener {
    public final int kind;

    public K0(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
