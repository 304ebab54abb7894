package com.yandex.div2;

/**
 * A colour component made from digits: the digits already collected, followed by one more, read
 * as a number, times factor, plus offset. Example: a(2, 50, "7", "3") is 73 * 2 + 50 = 196.
 */
public final class b0 {
    private b0() {
    }

    public static int a(int factor, int offset, String lastDigit, StringBuilder digits) {
        digits.append(lastDigit);
        return Integer.parseInt(digits.toString()) * factor + offset;
    }
}
