/*
 * Builds Kotlin's PropertyReference1Impl for a delegated property, deriving the property name from
 * the getter signature it is given.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Kotlin's PropertyReference1Impl of a delegated property, named after its getter.
 */
public final class DelegatedPropertyRef extends PropertyReference1Impl {
    public DelegatedPropertyRef(Class owner, String signature) {
        super(owner, propertyName(signature), signature, 0);
    }

    private static String propertyName(String signature) {
        String getter = signature.substring(0, signature.indexOf('('));
        String name = getter.startsWith("get") ? getter.substring(3) : getter;
        // Example: "getUserName()I" is cut before '(' to "getUserName", loses "get" to "UserName",
        // and becomes "userName". A bare "get" leaves an empty name, which is returned as is.
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
