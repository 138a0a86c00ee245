/*
 * Feeds a grid keyboard from a list of maps, reading each key's label under "name". New views are
 * inflated once and their child lookups are cached in a ViewHolder stored as the view's tag.
 * Positions 9 and 11 are special: 9 shows its label on a fixed background colour, and 11 hides the
 * text and shows the delete layout. The list must therefore reach at least position 11 for the
 * delete key to appear.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvidor.common.R;

import java.util.ArrayList;
import java.util.Map;

public class KeyBoardAdapter extends BaseAdapter {
    /**
     * Each map gives one key's label under "name"; the adapter holds the list passed in.
     */
    private ArrayList<Map<String, String>> items;// 所有的Item

    private Context context;

    public KeyBoardAdapter(Context context, ArrayList<Map<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Reused views get their holder back from the tag, so findViewById runs only for newly
        // inflated views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_item_virtual_keyboard, null);
            holder = new ViewHolder();
            holder.btnKey = (TextView) convertView.findViewById(R.id.btn_keys);
            holder.imgDelete = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets both visibilities, because a recycled view may come from a different
        // key.
        if(position == 9){
            holder.imgDelete.setVisibility(View.INVISIBLE);
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.btnKey.setText(items.get(position).get("name"));
            holder.btnKey.setBackgroundColor(Color.parseColor("#e0e0e0"));
        }else if(position == 11){
            // For the delete key, the text view is hidden with the delete image as its background,
            // and its "name" entry is not read.
            holder.btnKey.setBackgroundResource(R.mipmap.keyboard_delete_img);
            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.btnKey.setVisibility(View.INVISIBLE);
        }else{
            holder.imgDelete.setVisibility(View.INVISIBLE);
            holder.btnKey.setVisibility(View.VISIBLE);
            holder.btnKey.setText(items.get(position).get("name"));
        }
        return convertView;
    }

    public final class ViewHolder {
        public TextView btnKey;
        public RelativeLayout imgDelete;
    }
}
