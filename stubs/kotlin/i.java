package kotlin;

/** Library-name adapter: ResultKt by the short name the app's files use; {@code a} is createFailure. */
public final class i {
    private i() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
