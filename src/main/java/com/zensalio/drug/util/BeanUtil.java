package com.zensalio.drug.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a bean's own fields into a map of name to text.
 */
public class BeanUtil {

    /**
     * The fields the bean's class declares (not those of its superclasses), static ones left
     * out, in declaration order; a null field is left out.
     */
    public static Map<String, String> toMap(Object bean) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(bean);
                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
