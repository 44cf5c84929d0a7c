/*
 * ListView adapter that shows each AppEntry's label and icon in a row inflated from
 * dialog_list_at, reusing recycled rows.
 */
package org.garvivo.android.dogsmemo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class ItemListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<AppEntry> items;

    public ItemListAdapter(Context context, List<AppEntry> items)
    {
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The row position doubles as its id, so ids are not stable if the list changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a null convertView gets a new row; a recycled row has its label and icon
        // overwritten below.
        if(convertView == null) {
            // Inflated with no parent, so layout parameters from the row's root are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.dialog_list_at, null);
        }

        AppEntry item = (AppEntry)getItem(position);

        TextView appName = (TextView)convertView.findViewById(R.id.label);
        ImageView appIcon = (ImageView)convertView.findViewById(R.id.icon);

        // A missing item or a layout lacking the label or icon view leaves the row as it was,
        // which for a recycled row means the old app's data.
        if(item != null && appName != null && appIcon != null)
        {
            appName.setText(item.label);
            appIcon.setImageDrawable(item.icon);
        }


        return convertView;
    }

}
