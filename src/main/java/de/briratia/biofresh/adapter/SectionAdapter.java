package de.briratia.biofresh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import de.briratia.biofresh.R;
import de.briratia.biofresh.model.FoodModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Alphabetical food list with sticky headers; the indexing assumes the objects are already sorted
 * by name, since only the first position of each letter is stored.
 */
public class SectionAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

    private LayoutInflater inflater;
    private HashMap<String, Integer> alphaIndexer;
    private String[] sections;

    public SectionAdapter(Context context, ArrayList<FoodModel> objects) {
        // The raw cast is needed because an ArrayList of FoodModel is not an ArrayList of
        // ListModel; every element is still a ListModel.
        super(context, R.layout.base_list_element, (ArrayList) objects);
        inflater = LayoutInflater.from(context);

        alphaIndexer = new HashMap<String, Integer>();

        for (int i = 0; i < objects.size(); i++) {
            String name = objects.get(i).name;
            // Foods with an empty name get no section letter.
            if (name.length() > 0) {
                // For example "apple" at position 0 and "Avocado" at position 3 both map to "A",
                // which keeps position 0.
                String ch = name.substring(0, 1).toUpperCase();
                // keep only the first position of each letter
                if (!alphaIndexer.containsKey(ch))
                    alphaIndexer.put(ch, i);
            }

        }
        Set<String> sectionLetters = alphaIndexer.keySet();

        // create a list from the set to sort
        ArrayList<String> sectionList = new ArrayList<String>(sectionLetters);
        // Natural String order sorts by character code, not by locale collation.
        Collections.sort(sectionList);

        sections = new String[sectionList.size()];

        for (int i = 0; i < sectionList.size(); i++)
            sections[i] = sectionList.get(i);

    }

    @Override
    public int getPositionForSection(int section) {
        // section must lie within the bounds of sections; every entry there was taken from
        // alphaIndexer, so the lookup always finds a position.
        return alphaIndexer.get(sections[section]);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Foods with an empty name sort first and fall in the first section.
        String name = getItem(position).name;
        return name.length() > 0 ? Arrays.asList(sections).indexOf(name.substring(0, 1).toUpperCase()) : 0;
    }

    @Override
    public String[] getSections() {
        return sections;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the code of the first character as written, so items share a header
        // only when their first characters match exactly, including case; foods with an empty name
        // share header id 0.
        String name = getItem(position).name;
        return name.length() > 0 ? name.charAt(0) : 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.base_list_header, parent, false);
            holder.text = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // set header text as first char in name
        String headerText = getItem(position).name;
        if (headerText.length() > 0) {
            headerText = headerText.substring(0, 1);
        }
        holder.text.setText(headerText);
        return convertView;
    }

    private static class HeaderViewHolder {
        private TextView text;
    }
}
