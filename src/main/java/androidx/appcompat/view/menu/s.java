package androidx.appcompat.view.menu;

/** The app's helper that names an image slot: the separator followed by the slot number, e.g. "_3". */
public final class s {
    private s() {
    }

    public static String b(int number, String separator) {
        return separator + number;
    }
}
