// Stand-in for one method of Play services' CollectionUtils (com.google.android.gms.common.util):
// the served play-services-basement has no two-argument mapOf, so the artifact is not used.
// The value is @Nullable so that Kotlin callers can pass a nullable list.
package com.google.android.gms.common.util;

import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.Map;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** An unmodifiable map holding the one entry. */
    public static <K, V> Map<K, V> mapOf(K key, @Nullable V value) {
        return Collections.singletonMap(key, value);
    }
}
