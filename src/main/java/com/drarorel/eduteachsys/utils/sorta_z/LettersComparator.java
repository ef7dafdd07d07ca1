package com.drarorel.eduteachsys.utils.sorta_z;

import java.util.Comparator;

/**
 * Orders items by index letter, A to Z, with "#" (and untagged items) last.
 */
public class LettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        String a = o1.getSortLetters();
        String b = o2.getSortLetters();
        boolean aLast = a == null || "#".equals(a);
        boolean bLast = b == null || "#".equals(b);
        if (aLast || bLast) {
            return aLast == bLast ? 0 : (aLast ? 1 : -1);
        }
        return a.compareTo(b);
    }
}
