package com.yandex.div.evaluable;

/** Stand-in for DivKit's Evaluable (DivKit is not served here): an expression of a layout. */
public abstract class Evaluable {
}
