/*
 * Wraps a LinearLayout inflated from XML and, once inflation finishes, looks up a grid, an image
 * and a "more" text child by id, while setModel only stores the given DrugModel. Every constructor
 * ends in setContext, so the context field is set whichever inflation path Android takes.
 */
package com.zensalio.drug.widget.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.model.DrugModel;

public class MainGridView extends LinearLayout {

    private GridView gridView;
    private ImageView imageView;
    private TextView moreTextView;

    private Context context;
    private DrugModel model;


    public MainGridView(Context context) {
        this(context, null);
    }

    public MainGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview the lookup is skipped, so the three view fields stay null
        // there.
        if (isInEditMode())
            return;

        // These ids must exist among this view's descendants; findViewById returns null otherwise
        // and the cast is applied to that result.
        gridView = (GridView) findViewById(R.id.gv_drugTypes1);
        imageView = (ImageView) findViewById(R.id.linchuang_list);
        moreTextView = (TextView) findViewById(R.id.zaiyan_more);
    }



    public void setModel(DrugModel model) {
        this.model = model;
    }

    private void init() {}
}
