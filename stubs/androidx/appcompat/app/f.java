package androidx.appcompat.app;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.c;

/**
 * Library-name adapter: AppCompatActivity by the short name the app's activities extend. Its
 * registerForActivityResult for the {@link androidx.activity.result.contract.c} contract returns
 * the launcher under the short name those activities keep ({@link c}).
 */
public class f extends AppCompatActivity {
    public final c<Intent> registerForActivityResult(androidx.activity.result.contract.c contract,
            ActivityResultCallback<ActivityResult> callback) {
        return new c<>(super.registerForActivityResult(contract, callback));
    }
}
