/*
 * Assigns each object an int id. Keys are added as 0, 1, 2… so a found index equals its key;
 * indexOfValue compares with ==, so equal but distinct objects get different ids.
 */
package com.zensalio.drug.util;

import android.util.SparseArray;

public enum IntTypeUtil {
    INSTANCE;

    private final SparseArray<Object> idToValue;

    {
        idToValue = new SparseArray<>();
    }

    public int toId(Object value) {
        int index = idToValue.indexOfValue(value);
        if (index < 0) {
            index = idToValue.size();
            idToValue.put(index, value);
        }
        return index;
    }
}
