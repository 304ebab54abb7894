package com.yandex.div.internal.parser;

/**
 * Stand-in for DivKit's ValueValidator (DivKit, Yandex's layout kit for its ads, is not served
 * here): checks a value.
 */
public interface ValueValidator<T> {
    boolean isValid(T value);
}
