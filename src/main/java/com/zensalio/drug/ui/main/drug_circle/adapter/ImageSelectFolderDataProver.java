/*
 * Supplies list rows for image folders. The provider creates a holder for each row, and every
 * holder carries the same click listener. A holder shows a folder's cover preview, name and image
 * count. Clicks on a row go through FolderItemClickListener to the static onFolderClick, which
 * passes the view and the bound position to the listener.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.imageselecter.entity.Folder;
import com.android.imageselecter.util.ImageUtil;
import com.base.BaseViewHolder;
import com.zensalio.drug.R;

import com.base.AdapterItem;

public class ImageSelectFolderDataProver {

  public static FolderDataProvider create(OnFolderClickListener clickListener) {
    return new FolderDataProvider(clickListener);
  }

  public interface OnFolderClickListener {
    void onItemClick(View view, int position);
  }

  public static class FolderDataProvider extends com.base.ItemAdapter<Folder> {

    private final OnFolderClickListener clickListener;

    public FolderDataProvider(OnFolderClickListener clickListener) {
      this.clickListener = clickListener;
    }

    /**
     * The type is ignored, so every row uses the same holder class.
     */
    @NonNull @Override public AdapterItem<Folder> createItem(int type) {
      return new FolderRecyclerAdapterItem(clickListener);
    }
  }

  static class FolderRecyclerAdapterItem extends BaseViewHolder<Folder> {

    @BindView(R.id.cover) ImageView mCover;
    @BindView(R.id.name) TextView mName;
    @BindView(R.id.size) TextView mSize;

    final OnFolderClickListener clickListener;

    public FolderRecyclerAdapterItem(OnFolderClickListener clickListener) {
      this.clickListener = clickListener;
    }

    @Override public int getLayoutId() {
      return R.layout.item_folder_in_recycler_layout;
    }

    @Override public void bindDataAt(Folder folder, int position) {
      ImageUtil.displayPreview(itemView.getContext(), folder.cover, mCover);
      mName.setText(folder.name);
      // The image_size string is used as a format pattern and is filled with the folder's image
      // count; a folder of 12 images shows that string with 12 in its placeholder.
      mSize.setText(String.format(itemView.getContext().getResources().getString(R.string.image_size), folder.images.size()));
      // A new listener is set on every bind, so a recycled row reports the position of its latest
      // bind.
      itemView.setOnClickListener(FolderItemClickListener.create(this, position));
    }

    // Forwards a click on the folder row to the listener, if one is set.
    static void onFolderClick(FolderRecyclerAdapterItem item, int position, View view) {
      if (item.clickListener != null) {
        item.clickListener.onItemClick(view, position);
      }
    }
  }
}
