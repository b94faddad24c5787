/*
 * Renders vitamin or mineral entries in a fixed nutrition row layout. Title and description come
 * straight from the model. A third line joins a string resource with the model's name. Recycled
 * rows keep their three text view lookups in a tag-held holder, so only newly inflated rows search
 * the layout.
 */
package de.briratia.biofresh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.briratia.biofresh.R;
import de.briratia.biofresh.model.NutritionModel;

import java.util.ArrayList;

public class NutritionAdapter extends ArrayAdapter<NutritionModel> {

    private LayoutInflater inflater;

    public NutritionAdapter(Context context, ArrayList<NutritionModel> objects) {
        super(context, R.layout.nutrition_list_element, objects);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem returns the element at this position in the list given to the constructor.
        final NutritionModel model = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.nutrition_list_element, parent, false);
            holder.title = convertView.findViewById(R.id.nutrition_title);
            holder.description = convertView.findViewById(R.id.nutrition_description);
            holder.allFoods = convertView.findViewById(R.id.nutrition_all_foods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.title.setText(model.name);
        holder.description.setText(model.description);
        // The string is read from resources on every bind, then followed by one space and the
        // name, so a model named Zinc shows that string followed by " Zinc".
        String allFoodsString = getContext().getResources().getString(R.string.nutrients_list_allFoodsWith);
        holder.allFoods.setText(allFoodsString + " " + model.name);

        return convertView;
    }

    private static class ViewHolder {
        private TextView title;
        private TextView description;
        private TextView allFoods;
    }
}
