/*
 * Serializable holder of a title list, data and checked-data maps keyed by string, and a clicked
 * index; the collections start empty rather than null.
 */
package com.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortData implements Serializable {
    public List<String> title = new ArrayList<>();
    public Map<String, Object> mDatas = new HashMap<>();
    public Map<String, Object> mCheckDatas = new HashMap<>();
    public int clickedPos;
}
