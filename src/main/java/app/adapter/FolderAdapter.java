/*
 * Feeds the folder list of the folder picker popup: each row shows a folder's name, its image
 * count and a cover image loaded through Glide from a FileProvider URI. Rows are recycled through
 * a view holder kept in the row's tag, and one selected position decides which row shows its radio
 * button.
 */
package app.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.common.util.UiThreadUtils;
import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.util.ImageUtil;
import com.pelroza.android.imageselecter.R;
import com.bumptech.glide.Glide;

import java.io.File;

public class FolderAdapter extends GenericListAdapter<Folder> {

    /**
     * Index of the row whose radio button is shown; it starts at 0, so the first folder appears
     * selected until setSelectedPosition changes it.
     */
    private int selectedPosition = 0;
    private Activity activity;
    private LayoutInflater inflater;

    public FolderAdapter(Activity activity) {
        this.activity = activity;
        inflater = ImageUtil.getLayoutInflater(activity);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        // A fresh row is inflated and its holder created, and the holder constructor stores itself
        // as the view's tag; a recycled row gets its holder back from that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }
        if (holder != null) {
            holder.bind(getItem(i));
            if (selectedPosition == i) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the radio button's space, so selected and
                // unselected rows have the same layout.
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    public void setSelectedPosition(int position) {
        // Skipping an unchanged position avoids redrawing the whole list for nothing.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    class FolderViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        RadioButton checkBox;

        FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            size = (TextView) view.findViewById(R.id.size);
            checkBox = (RadioButton) view.findViewById(R.id.radioButton);
            view.setTag(this);
        }

        void bind(Folder folder) {
            name.setText(folder.name);
            size.setText(String.valueOf(folder.images.size()));
            // The cover file becomes a content URI through FileProvider under a fixed authority,
            // so that authority must match a provider declared by the app; the count label is the
            // size of the folder's image list.
            Uri uri = FileProvider.getUriForFile(UiThreadUtils.getContext(),"com.zensalio.drug.fileprovider",new File(folder.cover.path));
            Glide.with(activity).load(uri).placeholder(R.drawable.one_holder).fitCenter().into(cover);
        }
    }
}
