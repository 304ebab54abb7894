/*
 * RecyclerView view holder that only hands its item view to the base class.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class b extends RecyclerView.ViewHolder {
    public b(View view) {
        super(view);
    }
}
