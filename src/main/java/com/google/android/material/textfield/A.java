package com.google.android.material.textfield;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.menu.Help_Activity;

/**
 * Click handler by kind. Kind 1: the help button of the map screen opens the help. Other kinds
 * belong to the other screens that post this class, which bring their branch.
 */
public final class A implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public A(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.prepareMainAction();
                activity.startActivity(new Intent(activity, Help_Activity.class));
                break;
            }
        }
    }
}
