package tat.example.ildar.seer.groups;

// sozdaem class callback metodov zagruzki avatarki
public final class FallbackImageCallback implements com.squareup.picasso.Callback {

    public final Group_Comments_List_Activity activity;

    public FallbackImageCallback(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    // pri oshibke zagruzki stavim sgenerirovannuiu kartinku
    @Override
    public final void onError(Exception e) {
        // On load failure the avatar is replaced with a bitmap built from authorId and
        // authorName.
        activity.avatarView.setImageBitmap(activity.createAvatarBitmap(activity.authorId, activity.authorName));
    }

    @Override
    public final void onSuccess() {
    }
}
