package com.drarorel.eduteachsys.utils.sorta_z;

/**
 * A list value tagged with its A-Z index letter ("#" for anything else).
 */
public class AZItemEntity<T> {
    private T mValue;
    private String mSortLetters;

    public T getValue() {
        return mValue;
    }

    public T getmValue() {
        return mValue;
    }

    public void setValue(T value) {
        mValue = value;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String sortLetters) {
        mSortLetters = sortLetters;
    }
}
