package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Create_Activity;

/**
 * Kind 1, on the main screen: the "…" of the marker sheet's fourth comment answers that comment.
 * Kind 2, on the group-create screen: the picked group image is dropped, so no image is uploaded.
 */
public final class p implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public p(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.hideKeyboard();
                activity.selectChoice(activity.choice4, "4");
                return;
            }
            default: {
                Group_Create_Activity activity = (Group_Create_Activity) target;
                activity.uploading = false;
                activity.imagePath = null;
                activity.imagePreview.setImageResource(R.drawable.preview);
                activity.clearImageButton.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
