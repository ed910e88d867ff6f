/*
 * getDeclaredField finds only fields declared directly on clazz, not inherited ones, and
 * setAccessible lets private fields be read too.
 */
package com.selleria.contact.data;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * 读取 target 在 clazz 中声明的字段值，取不到时返回 null
     */
    public static Object getFieldValue(Class<?> clazz, Object target, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
