package com.drarorel.eduteachsys.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the untyped maps Gson builds for raw JsonData back into beans. Keys must match the bean's
 * field names, as with a direct Gson parse.
 */
public class MyTranceUtil {
    private static final Gson GSON = new Gson();

    /**
     * Returns null for a null map; a map that does not fit the bean throws.
     */
    public static Object map2Bean(Map<String, Object> map, Class<?> clazz) throws Exception {
        if (map == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(map), clazz);
    }

    /**
     * Null in, empty list out.
     */
    public static <T> List<T> mapToBean(List<Map<String, Object>> list, Class<T> clazz) throws Exception {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Map<String, Object> map : list) {
            result.add(clazz.cast(map2Bean(map, clazz)));
        }
        return result;
    }
}
