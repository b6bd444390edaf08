package com.zensalio.drug.util;

import com.zensalio.drug.model.MainList;
import com.zensalio.util.JsonParserUtil;

/**
 * Reads a book list answer (BOOKSUM, START, END and the BOOKS themselves).
 */
public class BookListParser {

    /** An answer that is no list gives an empty MainList. */
    public static MainList parse(String json) {
        MainList mainList = JsonParserUtil.parse(json, MainList.class);
        return mainList != null ? mainList : new MainList();
    }
}
