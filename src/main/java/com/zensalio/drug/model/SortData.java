/*
 * Holds filter state: a clicked position, a list of titles, data and checked data keyed by string,
 * and a list of other countries. Each collection starts out empty rather than null when the object
 * is created.
 */
package com.zensalio.drug.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：筛选Data
 */
public class SortData implements Serializable {
    public int clickedPos;
    public List<String> title = new ArrayList<>();
    public Map<String, Object> mDatas = new HashMap<>();
    public Map<String, Object> mCheckDatas = new HashMap<>();
    public List<String> otherCountries = new ArrayList<>();

}
