package com.google.android.exoplayer2.drm;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Kind 2: a page of group comments has been handled (or failed); the loading indicator goes and
 * the next page may be loaded. Kind 4: the group list has been filled; the list shows it.
 */
public final class b implements Runnable {
    public final int kind;
    public final Object target;

    public b(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.loadingProgressBar.setVisibility(View.INVISIBLE);
                activity.loadingMore = false;
                return;
            }
            default: {
                Groups_List_Activity activity = (Groups_List_Activity) target;
                activity.adapter.notifyDataSetChanged();
                activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
