/*
 * Finds a field by name up the superclass chain and opens it to reflection.
 */
package com.dalnetra.lib_util.util;

import java.lang.reflect.Field;

public class ReflectUtil {

    /**
     * The named field of the class or of a superclass, made accessible; null when there is none.
     */
    public static Field getField(Class<?> clazz, String name) {
        // The nearest declaration wins, so a subclass field hides a same-named one above it;
        // interfaces are not searched.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
