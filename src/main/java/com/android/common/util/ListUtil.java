/*
 * Small list helpers: joining strings with commas, comparing two lists by sorted contents, and
 * counting elements across two lists.
 */
package com.android.common.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListUtil {
    public static String join(List<String> inputs) {
        if(inputs == null || inputs.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // first is false until the first element is written; each later element gets a comma
        // before it, so [a, b] gives a,b and a null element is written as null.
        boolean first = false;
        for (String input : inputs) {
            if (!first) {
                first = true;
            } else {
                sb.append(",");
            }
            sb.append(input);
        }
        return sb.toString();
    }

    public static <T extends Comparable<T>> boolean listsEqual(List<T> lstA, List<T> lstB) {
        boolean res = false;
        if (lstA != null && lstB != null) {
            if (lstA.size() == lstB.size()) {
                // Both lists are sorted in place, so the caller's lists change order, must be
                // modifiable, and their elements must be non-null and comparable with each other.
                Collections.sort(lstA);
                Collections.sort(lstB);
                boolean eql = true;
                for (int i = 0; i < lstA.size(); i++) {
                    if (!lstA.get(i).equals(lstB.get(i))) {
                        eql = false;
                        break;
                    }
                }
                res = eql;
            }
        }
        return res;
    }

    /**
     * Maps each element of the longer list to 1, then for each element of the
     * shorter list increments its count if present or maps it to 0.
     */
    public static <T> Map<T, Integer> countElements(List<T> biggerList, List<T> smallerList) {
        Map<T, Integer> map = new HashMap<>(biggerList.size() + smallerList.size());

        // Example: bigger [a, b, c] and smaller [b, d] are swapped, giving a, b and c count 1
        // first, then b 2 and d 0; a second d would then become 1.
        if (smallerList.size() < biggerList.size()) {
            List<T> temp = smallerList;
            smallerList = biggerList;
            biggerList = temp;
        }

        // smallerList now holds the longer list; insert it with count 1
        for (T t: smallerList) {
            map.put(t, 1);
        }

        for (T t: biggerList) {
            Integer count = map.get(t);
            if (count != null) {
                map.put(t, count+1);
            } else {
                map.put(t, 0);
            }
        }
        return map;
    }
}
