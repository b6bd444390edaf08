package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the book lists: each row, inflated from the layout given, shows one book's cover
 * (image_cover) and name (tv_title).
 */
public class BookListAdapter extends MyBaseAdapter<Book> {

    private final int resource;

    public BookListAdapter(Context context, int resource) {
        this(context, resource, null);
    }

    public BookListAdapter(Context context, int resource, List<Book> books) {
        super(context, books == null ? null : new ArrayList<>(books));
        this.resource = resource;
    }

    /** Shows these books in place of the ones shown. */
    public void setData(List<Book> books) {
        items.clear();
        addAll(books);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, resource, null);
        }
        Book book = items.get(position);
        ImageLoader.getInstance(context).display(convertView.findViewById(R.id.image_cover), book.COVERURL);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(book.BOOKNAME);
        return convertView;
    }
}
