/*
 * Feeds a list widget one text row per site name. Each row is a site_row layout, and rows are
 * recycled through a Holder kept in the view's tag. getItem returns null and getItemId returns 0
 * for every position, so the position is the only thing a caller gets back from a selection.
 */
package com.elrorex.proxy.hotvpn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class SiteAdapter extends BaseAdapter {
    Context context;
    String[] sitesNames;
    LayoutInflater inflater;

    public SiteAdapter(Context applicationContext,  String[] sitesNames) {
        this.context = applicationContext;
        this.sitesNames = sitesNames;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // The row count is the length of the array, so an empty array gives an empty list.
        return sitesNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.site_row, null);
            TextView textView = convertView.findViewById(R.id.textViewagnbg);
            holder.textView=textView;
            convertView.setTag(holder);
        }else

        {
            // A recycled row already holds its TextView, so no lookup is needed; only the text is
            // replaced.
            holder=(Holder)convertView.getTag();
        }
        holder.textView.setText(sitesNames[position]);
        return convertView;
    }
    public class Holder
    {
        TextView textView;
    }
}
