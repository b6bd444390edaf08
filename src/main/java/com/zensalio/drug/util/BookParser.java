package com.zensalio.drug.util;

import com.zensalio.drug.model.Book;
import com.zensalio.util.JsonParserUtil;

/**
 * Reads a book detail answer.
 */
public class BookParser {

    /** The book the answer holds; an answer that is no book leaves the book shown as it was. */
    public static Book parse(Book book, String json) {
        Book detail = JsonParserUtil.parse(json, Book.class);
        return detail != null ? detail : book;
    }
}
