/*
 * Binds each ListModel in a list to a row layout chosen by the caller. Each row shows the model's
 * name in a text view and its list image in an image view. Recycled rows keep their view lookups
 * in a holder stored as the row's tag, so views are looked up only when a row is first inflated.
 */
package de.briratia.biofresh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.briratia.biofresh.R;
import de.briratia.biofresh.model.ListModel;

import java.util.ArrayList;

public class BaseAdapter extends ArrayAdapter<ListModel> {

    private int resource;
    private LayoutInflater inflater;

    public BaseAdapter(Context context, int resource, ArrayList<ListModel> objects) {
        super(context, resource, objects);
        this.resource = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ListModel model = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing false for attachToRoot applies the parent's layout params but leaves
            // attaching the row to the list.
            convertView = inflater.inflate(resource, parent, false);
            holder.name = convertView.findViewById(R.id.txt);
            holder.image = convertView.findViewById(R.id.img);
            // The else branch reads this holder back when the list hands the same row in again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.name.setText(model.name);
        holder.image.setImageBitmap(model.getListImage());

        return convertView;
    }

    private static class ViewHolder {
        private TextView name;
        private ImageView image;
    }
}
