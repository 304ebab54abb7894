/*
 * Adds one hashtag row to the static hashTags list shared by the class, then sets the adapter
 * again so the list view shows the new row.
 */
package tat.example.ildar.seer.groups;

public final class HashTagAddRunnable implements Runnable {
    public final Group_HashTags_List_Activity activity;
    public final String nameValue;
    public final String idValue;
    public final String flag;
    public final String countValue;

    public HashTagAddRunnable(Group_HashTags_List_Activity activity, String nameValue, String idValue, String flag, String countValue) {
        this.activity = activity;
        this.nameValue = nameValue;
        this.idValue = idValue;
        this.flag = flag;
        this.countValue = countValue;
    }

    @Override
    public final void run() {
        // The loaded flag makes only the first run clear the rows left from earlier; later runs
        // just append.
        if (!activity.loaded) {
            activity.loaded = true;
            Group_HashTags_List_Activity.hashTags.clear();
            activity.hashTagsList.setAdapter(activity.adapter);
        }
        Group_HashTags_List_Activity.hashTags.add(new Group_HashTags_List_Activity.HashTagItem(nameValue, idValue, flag, countValue));
        activity.hashTagsList.setAdapter(activity.adapter);
        // When control is 1, a row whose flag is exactly the string "0" sets
        // emptyCoorAlertPending; any other flag text leaves it unchanged.
        if (activity.control == 1)
            if (flag.equals("0")) activity.emptyCoorAlertPending = true;
    }
}
