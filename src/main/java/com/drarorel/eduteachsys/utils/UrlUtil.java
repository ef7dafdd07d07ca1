/*
 * Splits a URL string into the text before '?' and an ordered map of decoded query parameters,
 * dropping any '#' fragment first. A null URL gives an entity with a null base and no parameters.
 */
package com.drarorel.eduteachsys.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Splits a URL into its base and its decoded query parameters.
 */
public class UrlUtil {

    public static class UrlEntity {
        /**
         * The part before '?'.
         */
        public String baseUrl;
        /**
         * Query parameters in order; keys keep their case. Empty when there is no query.
         */
        public Map<String, String> params = new LinkedHashMap<>();
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null) {
            return entity;
        }
        String text = url.trim();
        int hash = text.indexOf('#');
        // The fragment is cut before searching for '?', so a '?' inside the fragment is never
        // taken as a query.
        if (hash >= 0) text = text.substring(0, hash);
        int question = text.indexOf('?');
        entity.baseUrl = question >= 0 ? text.substring(0, question) : text;
        // "page?" gives base "page" and no parameters.
        if (question < 0 || question == text.length() - 1) {
            return entity;
        }
        for (String pair : text.substring(question + 1).split("&")) {
            // "x=1&&y" skips the empty piece and maps y to "". A repeated key keeps its first
            // position but takes the last value.
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            entity.params.put(decode(key), decode(value));
        }
        return entity;
    }

    private static String decode(String text) {
        try {
            // '+' decodes to a space; a malformed escape such as "%zz" throws
            // IllegalArgumentException, and the raw text is kept.
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
