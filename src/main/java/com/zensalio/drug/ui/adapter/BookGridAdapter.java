package com.zensalio.drug.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.zensalio.drug.R;
import com.zensalio.drug.model.Book;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The book shelf's grid: book items as in BookListAdapter; in edit mode each item's check box
 * (checkbox) shows and is ticked for a selected book.
 */
public class BookGridAdapter extends BookListAdapter {

    private Set<Book> selectedBooks = new HashSet<>();
    private boolean editMode;
    private AdapterView<?> grid;

    public BookGridAdapter(Context context, int resource, List<Book> books) {
        super(context, resource, books);
    }

    public void setSelectedBooks(Set<Book> selectedBooks) {
        this.selectedBooks = selectedBooks;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** The item view shown for that position, or null while it is off the screen. */
    public View getItemView(int position) {
        return grid == null ? null : grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        grid = (AdapterView<?>) parent;
        View view = super.getView(position, convertView, parent);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selectedBooks.contains(items.get(position)));
        return view;
    }
}
