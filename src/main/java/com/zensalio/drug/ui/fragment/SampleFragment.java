/*
 * Lists books in a list fragment. newInstance puts the ArrayList into the arguments as a
 * Serializable, and onCreate casts it back. onViewCreated then wraps it in a BookListAdapter.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensalio.drug.R;
import com.zensalio.drug.model.Book;
import com.zensalio.drug.ui.adapter.BookListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SampleFragment extends BaseListFragment {
    List<Book> books;

    public static SampleFragment newInstance(ArrayList<Book> books){
        SampleFragment sampleFragment = new SampleFragment();
        Bundle args = new Bundle();
        // ArrayList is Serializable, so the whole list can go into the bundle under "books".
        args.putSerializable("books",books);
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast of whatever newInstance stored; this is null if the fragment was created
        // without that key.
        books = (List<Book>) getArguments().getSerializable("books");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_wenku_list,container,false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set after super.onViewCreated and gets the same list read in onCreate.
        BookListAdapter adapter = new BookListAdapter(activity, R.layout.fragment_mainlist_item, books);
        setListAdapter(adapter);
    }
}
