/*
 * Null and emptiness checks that dispatch on the argument's runtime type; any non-null object of a
 * type not listed here counts as non-empty.
 */
package com.melsatra.commonlib.util;

import android.os.Bundle;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象判空：字符串、集合、Map、数组、Bundle 以及普通对象
 */
public class BundleUtil {

    public static boolean isNull(Object object) {
        return null == object;
    }

    public static boolean isNotNull(Object object) {
        return null != object;
    }

    public static boolean isEmpty(Object object) {
        if (null == object) {
            return true;
        }
        if (object instanceof CharSequence) {
            // Only the length counts, so a string of spaces is not empty.
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        if (object instanceof Bundle) {
            return ((Bundle) object).isEmpty();
        }
        // Reflection covers arrays of primitives too, e.g. an int[0] is empty.
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
