/*
 * Null-tolerant equality and hash helpers: equal treats two nulls as equal, and hashCode hashes
 * its arguments in order through Arrays.hashCode.
 */
package com.qualarel.fenrivik.guava;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class Objects {
    public static boolean equal(@Nullable Object o1, @Nullable Object o2) {
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static int hashCode(@Nullable Object... objects) {
        return Arrays.hashCode(objects);
    }
}
