package com.zensalio.drug.util;

import android.util.SparseArray;

public enum IntTypeUtil {
    INSTANCE;

    private final SparseArray<Object> idToValue;

    {
        idToValue = new SparseArray<>();
    }

    public int toId(Object obj) {
        int index = idToValue.indexOfValue(obj);
        if (index < 0) {
            index = idToValue.size();
            idToValue.put(index, obj);
        }
        return index;
    }
}
