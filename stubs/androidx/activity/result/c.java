package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * Library-name adapter: ActivityResultLauncher by the short name the app's files use; it hands on
 * to the real launcher, {@code b(input)} being launch(input).
 */
public final class c<I> extends ActivityResultLauncher<I> {
    private final ActivityResultLauncher<I> launcher;

    public c(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public void b(I input) {
        launcher.launch(input);
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
    }
}
