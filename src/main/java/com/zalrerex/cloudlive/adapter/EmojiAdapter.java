/*
 * Backs one page of an emoji grid, with one cell per EmojiEntry followed by a delete key whose
 * position depends on whether the entries fit in a single row. Cells between the last emoji and
 * the delete key are hidden. getItem builds a fresh EmojiEntry carrying "[delete]" for the delete
 * key.
 */
package com.zalrerex.cloudlive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalrerex.cloudlive.R;
import emoji.EmojiEntry;

import java.util.List;

/**
 * Function: 表情适配器
 */
public class EmojiAdapter extends BaseAdapter{
	private Context context;
	private List<EmojiEntry> expressions;
	private int columns = 7;
	/**
	 * True when there are fewer entries than columns, which puts the delete key right after the
	 * last emoji.
	 */
	private boolean singleRow = false;

	public EmojiAdapter(Context context, List<EmojiEntry> expressions, int columns) {
		this.context = context;
		this.expressions = expressions;
		this.columns = columns;
		singleRow = columns > expressions.size();
	}

	@Override
	public int getCount() {
		// Example: 20 entries in 7 columns give 20 + 20 % 7 + 1 = 27 cells, with the delete key at
		// 26 and cells 20 to 25 hidden; 5 entries in 7 columns give 6 cells with the delete key at
		// 5.
		return singleRow ? expressions.size() + 1 : expressions.size() + expressions.size() % columns + 1;
	}

	@Override
	public Object getItem(int position) {
		EmojiEntry item = null;
		if ((singleRow && position == expressions.size()) || (!singleRow && position == expressions.size() + expressions.size() % columns)) {
			//	删除按钮
			item = new EmojiEntry();
			item.resId = R.mipmap.iv_delete_expression;
			item.characters = "[delete]";
		}else {
			// Positions past the list that are not the delete key return null.
			if(expressions != null && expressions.size() > position) {
				item = expressions.get(position);
			}
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder holder;
		if (convertView == null) {
			holder = new EmojiViewHolder();
			convertView = View.inflate(context, R.layout.item_expression_layout, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_expression_view);
			convertView.setTag(holder);
		} else {
			holder = (EmojiViewHolder) convertView.getTag();
		}

		if (position < expressions.size()) {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageResource(expressions.get(position).resId);
		} else if ((singleRow && position == expressions.size()) || (!singleRow && position == expressions.size() + expressions.size() % columns)) {
			holder.image.setVisibility(View.VISIBLE);
			holder.image.setImageResource(R.mipmap.iv_delete_expression);
		} else {
			holder.image.setVisibility(View.GONE);
		}

		return convertView;
	}

	class EmojiViewHolder {
		ImageView image;
	}
}
