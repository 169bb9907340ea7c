/*
 * Binds each ContactNumberClass of the given list to a row that shows its formatted number and its
 * capitalized type, recycling rows through a holder kept in the view's tag. The constructor
 * injects Useful from the activity's Dagger component, and getView needs it for every type label.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.tools.Useful;
import com.pingo.ui.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * One row per number of a contact in the number selector dialog. The click listeners read the
 * number back from the row's R.id.number view, so it holds the formatted number.
 */
public class SelectContactAdapter extends ArrayAdapter<ContactNumberClass> {

    @Inject
    Useful useful;

    private final Activity activity;
    private final int layoutResourceId;
    private final ArrayList<ContactNumberClass> data;

    public SelectContactAdapter(Activity activity, int layoutResourceId, ArrayList<ContactNumberClass> data) {
        super(activity, layoutResourceId, data);
        this.activity = activity;
        this.layoutResourceId = layoutResourceId;
        this.data = data;

        // Must run before any row is drawn, since getView calls useful.capitalize and a null field
        // would throw NullPointerException.
        DaggerBuilder.getDaggerComponent(activity).inject(this);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        SelectContactHolder holder;

        // A new row gets its holder stored as the tag; a recycled row reuses that holder, so
        // findViewById runs only once per inflated row.
        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // attachToRoot is false because the list adds the returned row to its parent itself.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new SelectContactHolder(row);
            row.setTag(holder);
        } else {
            holder = (SelectContactHolder) row.getTag();
        }

        // Reads the same list that was handed to super, so changes to that list show up in both.
        ContactNumberClass contactNumber = data.get(position);
        holder.numberTV.setText(contactNumber.getFormattedNumber());
        holder.typeTV.setText(useful.capitalize(contactNumber.getType()));

        return row;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class SelectContactHolder {
        TextView numberTV;
        TextView typeTV;

        SelectContactHolder(View v) {
            numberTV = v.findViewById(R.id.number);
            typeTV = v.findViewById(R.id.number_type);
        }
    }
}
