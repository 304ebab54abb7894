/*
 * One click listener class serves two screens, chosen by kind. Kind 0 passes the bound bank app to
 * the bank view holder's click callback. Any other kind opens a message's content from the
 * messages list. Target and payload are untyped, and each kind casts them to the types it expects.
 * A kind paired with the wrong objects fails with ClassCastException on click.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import android.view.View;

import ru.rustore.sdk.pay.internal.bank.domain.BankApp;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class BankClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public BankClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BankAppViewHolder) this.target).getOnClick().invoke((BankApp) this.payload);
                return;
            default: {
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) this.target;
                Group_Messages_List_Activity.MessageItem item = (Group_Messages_List_Activity.MessageItem) this.payload;
                int type = item.mediaCount;
                // The dialog mode depends on the message type.
                if (type == 4) {
                    String name = item.mediaServer;
                    String text = item.videoFlags;
                    // Type 4 opens with mode 3, type 7 with mode 5 and every other type with mode
                    // 4. For example, type 2 gives mode 4. The type itself is passed on unchanged
                    // after the mode.
                    Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 3, type, item.blurFlags, name, text);
                } else if (type == 7) {
                    String name = item.mediaServer;
                    String text = item.videoFlags;
                    Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 5, type, item.blurFlags, name, text);
                } else {
                    String name = item.mediaServer;
                    String text = item.videoFlags;
                    Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 4, type, item.blurFlags, name, text);
                }
                return;
            }
        }
    }
}
