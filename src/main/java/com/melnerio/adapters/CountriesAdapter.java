/*
 * Lists countries by name and flag, marks the one whose code equals the stored default, and on a
 * tap saves that country as the default and closes the activity. The ManageCountries it uses is
 * injected in the constructor through the Dagger component. Its filter matches name prefixes
 * against a copy of the unfiltered list made on the first filter.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageCountries;
import com.melnerio.model.CountryCodeClass;
import com.pingo.ui.R;

import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.inject.Inject;

public class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.ViewHolder> implements Filterable {
    @Inject
    ManageCountries countriesManager;
    Activity activity;
    private List<CountryCodeClass> items;
    private List<CountryCodeClass> mOriginalValues;

    public CountriesAdapter(List<CountryCodeClass> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Injection happens in the constructor, so countriesManager is set before RecyclerView can
        // bind a row.
        DaggerBuilder.getDaggerComponent(activity).inject(this);
    }

    @Override
    public CountriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType, so it can be inflated as is.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final CountryCodeClass ccc = items.get(position);

        holder.item.setText(getNameForItem(position));

        Resources resources = activity.getResources();
        // Flag drawables are named "x_" plus the lower-case code, e.g. "FR" gives "x_fr";
        // Locale.ROOT keeps lower-casing the same on every device locale.
        String resourceCode = "x_" + ccc.getCode().toLowerCase(Locale.ROOT);
        final String countryCode = ccc.getCode().toLowerCase(Locale.ROOT);

        final int resourceId = resources.getIdentifier(resourceCode, "drawable", activity.getPackageName());
        holder.flagImg.setImageResource(resourceId);

        if (ccc.getCode().toLowerCase(Locale.ROOT).equals(countriesManager.getDefaultCountryCode(activity))) {
            holder.activeImg.setVisibility(View.VISIBLE);
        } else {
            holder.activeImg.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countriesManager.setDefaultCountry(countryCode, activity);
                // Finishing the activity right after saving means a tap both picks the country and
                // closes the list.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }


    private String getNameForItem(int position) {
        return items.get(position).getName();

    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // performFiltering always puts a List<CountryCodeClass> in values, so this cast
                // holds.
                items = (List<CountryCodeClass>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<CountryCodeClass> FilteredArrList = new Vector<CountryCodeClass>();

                FilterResults results = new FilterResults();
                // On first use, keep a copy of the unfiltered list
                if (mOriginalValues == null) {
                    mOriginalValues = new Vector<>();

                    for (CountryCodeClass ccc : items) {
                        mOriginalValues.add(new CountryCodeClass(ccc.getName(), ccc.getCode(), ccc.getPrefix(), ""));
                    }

                }

                if (constraint == null || constraint.length() == 0) {
                    // set the Original result to return
                    results.count = mOriginalValues.size();
                    results.values = mOriginalValues;
                } else {
                    constraint = constraint.toString().toLowerCase();
                    for (CountryCodeClass ccc : mOriginalValues) {
                        String data = ccc.getName();
                        // A prefix match, so "ge" finds "Germany" and "Georgia" but not "Niger".
                        if (data.toLowerCase().startsWith(constraint.toString())) {
                            FilteredArrList.add(new CountryCodeClass(ccc.getName(), ccc.getCode(), ccc.getPrefix(), ""));
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };

    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row layout, and its id also serves as the view type.
        return R.layout.countries_list_item;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item;
        ImageView flagImg, activeImg;

        ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.country_name);
            flagImg = itemView.findViewById(R.id.country_flag);
            activeImg = itemView.findViewById(R.id.country_active);
        }
    }


}
