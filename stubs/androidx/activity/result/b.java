package androidx.activity.result;

/**
 * Library-name adapter: ActivityResultCallback by the short name the app's files use;
 * {@code b(result)} is onActivityResult.
 */
public interface b extends ActivityResultCallback<ActivityResult> {
    void b(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        b(result);
    }
}
