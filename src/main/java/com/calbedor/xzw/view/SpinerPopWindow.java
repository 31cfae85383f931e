/*
 * Shows a dropdown list in a full-width, content-high, focusable popup, with one row per element
 * of the given list. Each row displays the element's toString(). Taps go to the caller's
 * item-click listener, whose position argument is the element's index, since the adapter returns
 * the position as the item id. The adapter reads the list object passed to the constructor.
 */
package com.calbedor.xzw.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calbedor.xzw.R;

import java.util.List;

/**
 * 描述：下拉列表弹窗
 */
public class SpinerPopWindow<T> extends PopupWindow {

    private LayoutInflater inflater;

    private ListView mListView;

    private List<T> list;

    private MyAdapter mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener
            clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        init(clickListener);
    }

    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The ARGB color has alpha 0x80 over black, giving a half-transparent dark background.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(clickListener);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated once and their TextView cached in a ViewHolder tag; recycled
            // rows reuse it, so only the text is set per position.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(getItem(position).toString());
            return convertView;
        }
    }

    private class ViewHolder {
        private TextView tvName;
    }
}
