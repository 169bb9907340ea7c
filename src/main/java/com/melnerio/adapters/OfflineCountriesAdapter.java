/*
 * Lists the countries available for offline calling, each with its name, a flag drawable looked up
 * by name, and a mark on the country that matches the current code. The constructor stores the
 * array and the current code and injects the offline-calls manager. Binding sets the flag and the
 * mark. A click saves the chosen country as the residential one through the manager and then
 * finishes the hosting activity, so the list acts as a one-shot picker.
 */
package com.melnerio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.model.OfflineCallingCountry;
import com.pingo.ui.R;

import java.util.Locale;

import javax.inject.Inject;

public class OfflineCountriesAdapter extends RecyclerView.Adapter<OfflineCountriesAdapter.ContactHolder> {

    @Inject ManageOfflineCalls offlineCallsManager;

    private final OfflineCallingCountry[] data;
    private final String currentCountry;
    private final Activity activity;

    static class ContactHolder extends RecyclerView.ViewHolder {

        TextView nameTV;
        ImageView flagImg;
        ImageView activeImg;

        public ContactHolder(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.country_name);
            flagImg = itemView.findViewById(R.id.country_flag);
            activeImg = itemView.findViewById(R.id.country_active);
        }
    }

    /**
     * data may be null, which gives a count of zero. currentCountry is compared with each code,
     * ignoring case.
     */
    public OfflineCountriesAdapter(OfflineCallingCountry[] data,String currentCountry, Activity activity) {
        this.activity = activity;
        this.data = data;
        this.currentCountry = currentCountry;
        DaggerBuilder.getDaggerComponent(activity).inject(this);
    }

    @Override
    public OfflineCountriesAdapter.ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.countries_list_item, parent, false);

        return new OfflineCountriesAdapter.ContactHolder(view);
    }

    @Override
    public void onBindViewHolder(final OfflineCountriesAdapter.ContactHolder holder, int position) {

        final OfflineCallingCountry country = data[position];
        holder.nameTV.setText(country.getName());

        // The flag resource name is "x_" plus the lower-cased code, so code "DE" looks up drawable
        // x_de. getIdentifier returns 0 when no such drawable exists. Locale.ROOT keeps the
        // lowering independent of the device language.
        int flagId = activity.getResources().getIdentifier("x_" + country.getCode().toLowerCase(Locale.ROOT), "drawable", activity.getPackageName());
        holder.flagImg.setImageResource(flagId);

        // The match ignores case, so "us" and "US" both mark the row. Both branches set
        // visibility, so a recycled row never keeps an earlier mark.
        if (country.getCode().equalsIgnoreCase(currentCountry)) {
            holder.activeImg.setVisibility(View.VISIBLE);
        } else {
            holder.activeImg.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country is saved before finish is called, so the choice is stored before the
                // activity closes.
                offlineCallsManager.saveResidentialCountry(country, activity);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.length : 0 ;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, matching the fixed order of the array.
        return position;
    }
}
