// Stand-in for the Zenvoto SDK's Assert (not served on Maven Central).
package com.zenvoto.core.util;

public final class Assert {

    public static void notNull(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }
}
