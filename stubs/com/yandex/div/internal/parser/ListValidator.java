package com.yandex.div.internal.parser;

import java.util.List;

/** Stand-in for DivKit's ListValidator (DivKit is not served here): checks a list. */
public interface ListValidator<T> {
    boolean isValid(List<T> list);
}
