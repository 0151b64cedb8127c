/*
 * Feeds a list widget such as a Spinner one row per country. Each row is a country_flag_row layout
 * showing the flag and the name found at the same position in two parallel arrays. Rows are
 * recycled through a Holder kept in the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.elrorex.proxy.hotvpn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CountryAdapter extends BaseAdapter{
    Context context;
    int flags[];
    String[] countryNames;
    LayoutInflater inflater;
     public CountryAdapter(Context applicationContext, int[] flags, String[] countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Only the flag array sets the row count, so countryNames must be at least as long, or
        // getView throws ArrayIndexOutOfBoundsException.
        return flags.length;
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
            // Inflating with no parent builds a fresh row; the Holder made above is filled and
            // stored in the tag so later reuse can read it back.
            convertView = inflater.inflate(R.layout.country_flag_row, null);
            TextView textView = convertView.findViewById(R.id.textViewagnbg);
            ImageView img = convertView.findViewById(R.id.imageViewagnbg);
            holder.img=img;
            holder.textView=textView;
            convertView.setTag(holder);
        }else

        {
            // A recycled row already carries its Holder, so the new Holder made at the top of the
            // method is dropped here.
            holder=(Holder)convertView.getTag();
        }
        holder.img.setImageResource(flags[position]);
        holder.textView.setText(countryNames[position]);
        return convertView;
    }
    public class Holder
    {
        ImageView img;
        TextView textView;
    }
}
