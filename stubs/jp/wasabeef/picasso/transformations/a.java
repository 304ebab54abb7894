package jp.wasabeef.picasso.transformations;

import android.content.Context;

/** Library-name adapter: BlurTransformation (default radius) by the short name the app's files use. */
public class a extends BlurTransformation {
    public a(Context context) {
        super(context);
    }
}
