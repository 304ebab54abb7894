/*
 * Window-insets listener that pads a view by the system bar insets so its content stays clear of
 * the status and navigation bars.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies the system bar insets as the view's padding, replacing any padding it had.
 */
public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsets) {
        final int defaultCode = Main_Activity.DEFAULT_CODE;
        final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // The insets are returned unchanged, not consumed.
        return windowInsets;
    }
}
