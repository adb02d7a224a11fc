// Stand-in for the hidden framework interface com.android.internal.util.Predicate, which ACRA 4.9.2 loads and Android 15
// no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
