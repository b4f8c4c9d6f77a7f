package unnamed;

import com.pushtorefresh.storio.internal.Checks;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin runtime checks and StorIO argument checks, merged into one class.
 */
public final class Equality {
    private Equality() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static void checkNotNull(Object object, String message) {
        Checks.checkNotNull(object, message);
    }

    public static void checkNotEmpty(String value, String message) {
        Checks.checkNotEmpty(value, message);
    }
}
