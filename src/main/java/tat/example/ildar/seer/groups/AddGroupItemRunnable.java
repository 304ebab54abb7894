package tat.example.ildar.seer.groups;

/**
 * One instance is made per group of a loaded page. index runs from 0 to total-1 and marks the
 * first and last group.
 */
public final class AddGroupItemRunnable implements Runnable {

    public final Groups_List_Activity activity;
    public final int unreadCount;
    public final int messageCount;
    public final String groupId;
    public final String groupName;
    public final int index;
    public final int total;

    public AddGroupItemRunnable(Groups_List_Activity activity, int unreadCount, int messageCount, String groupId, String groupName, int index, int total) {
        this.activity = activity;
        this.unreadCount = unreadCount;
        this.messageCount = messageCount;
        this.groupId = groupId;
        this.groupName = groupName;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        // otricatelnye znacheniia zameniaem na 0
        String unreadCount = "";
        // Negative counts are shown as "0". For example, -3 becomes "0".
        if (this.unreadCount < 0) {
            unreadCount = "0";
        } else {
            unreadCount = String.valueOf(this.unreadCount);
        }

        String messageCount = "";
        if (this.messageCount < 0) {
            messageCount = "0";
        } else {
            messageCount = String.valueOf(this.messageCount);
        }

        // On a fresh load (upOrDown 0), the first item clears the old list once and sets enabled,
        // so the items after it append.
        if (this.activity.upOrDown == 0) {
            // dobavliaem novii element v spisok grupp
            if (!this.activity.enabled) {
                // menaem peremennuiu otobragenia spiska
                this.activity.enabled = true;
                // ochischaem nabor dannih
                Groups_List_Activity.groupList.clear();
                // obnovliaem list view v okne
                activity.listView.setAdapter(activity.adapter);
            }
            // dobavliaem novii element v list view
            Groups_List_Activity.groupList.add(new Groups_List_Activity.GroupItem(groupId, this.groupName, unreadCount));
            // zadaem naboru dannih adapter
            activity.listView.setAdapter(activity.adapter);
        } else if (this.activity.upOrDown == 1) {
            // zapominaem nomer gruppi do podgruzki novih
            if (index == 0) {
                // Taken on the first group and restored after the last one, so the view stays
                // where it was before the page was appended.
                activity.resultCount = activity.listView.getFirstVisiblePosition();
            }
            // dobavliaem novii element v spisok grupp
            Groups_List_Activity.groupList.add(new Groups_List_Activity.GroupItem(groupId, this.groupName, unreadCount));
            // zadaem naboru dannih adapter
            activity.listView.setAdapter(activity.adapter);
            // perehodim k etomu elementu
            if (index == total - 1) {
                activity.listView.setSelection(activity.resultCount);
            }
        }

        // The last group of the page supplies the ids for the next request. This also happens when
        // upOrDown is neither 0 nor 1, and endMesCount keeps the clamped string.
        if (index == total - 1) {
            // zapolniaem peremennuiu nomera posledneoi grupi dla zaprosa sledruiskikh grupp
            activity.endMesId = this.groupId;
            // zapolniaem peremennuiu kolichestva soobscheniy v posledneiy gruppe
            activity.endMesCount = messageCount;
        }
    }

}
