package com.raltanor.libs_base.utils;

/**
 * A callback that hands back any number of values. It is a Java interface so that Kotlin
 * implementations may declare the parameter as {@code vararg values: Any} or {@code Any?}, and
 * lambdas ({@code Callback { values -> ... }}) convert to it.
 */
public interface Callback<T> {
    @SuppressWarnings("unchecked")
    void call(T... values);
}
