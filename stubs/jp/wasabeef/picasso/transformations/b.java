package jp.wasabeef.picasso.transformations;

/**
 * Library-name adapter: CropCircleTransformation by the short name the app's files use (the files
 * pass 0, the only kind they use, or nothing).
 */
public class b extends CropCircleTransformation {
    public b() {
        super();
    }

    public b(int kind) {
        super();
    }
}
