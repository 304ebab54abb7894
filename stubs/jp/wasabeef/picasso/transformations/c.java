package jp.wasabeef.picasso.transformations;

/** Library-name adapter: CropSquareTransformation by the short name the app's files use. */
public class c extends CropSquareTransformation {
    public c() {
        super();
    }
}
