package ru.cydatia.sdk;

import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.MessageListParseCallback;

/**
 * Kind 1: the group's hashtags have been read (rows of id and name), so the message field
 * suggests them, each after "#", word by word.
 */
public final class l0 implements Runnable {
    public final int kind;
    public final Object target;

    public l0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Group_Create_Message_Activity activity = ((MessageListParseCallback) target).holder.activity;
        List<String> hashTags = new ArrayList<>();
        for (String[] row : activity.stringTable) {
            if (row != null && row[1] != null) {
                hashTags.add("#" + row[1]);
            }
        }
        activity.messageEditText.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, hashTags));
        activity.messageEditText.setTokenizer(new Group_Create_Message_Activity.SpaceTokenizer());
    }
}
