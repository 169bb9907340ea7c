/*
 * Shows the contact list in a RecyclerView, mixing single-letter header rows with contact rows,
 * and filters it by name or by the digits of any number. onBindViewHolder fills each row from
 * data, asks the injected contacts manager for the formatted number and profile image, and opens
 * ContactInfo with the contact id on click. Filters from getFilter share the originalValues
 * snapshot: performFiltering searches it and publishResults swaps the result into data. setData
 * replaces data and drops the snapshot, so the next search starts from the new list.
 */
package com.melnerio.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageContacts;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.ui.ContactInfo;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> implements Filterable {
	private static final String TAG = "ContactsAdapter";
	/**
	 * The list currently shown. setData and each filter result replace it, and onBindViewHolder
	 * reads it by position.
	 */
	ArrayList<ContactClass> data;
	private final Context context;
	/**
	 * Copied from data on the first filter pass and kept afterwards. setData clears it.
	 */
	private ArrayList<ContactClass> originalValues;

	/**
	 * Set in the constructor through the Dagger component and used for every bound row.
	 */
	@Inject ManageContacts contactsManager;


	public ContactsAdapter(Context context, ArrayList<ContactClass> data) {
		this.data = data;
		this.context = context;
		DaggerBuilder.getDaggerComponent(context).inject(this);
	}

	@NonNull
	@Override
	public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Every view type uses the same layout. Header and contact rows differ only in which
		// container is visible.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_item, parent, false);
    	return new ContactsViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {
		final ContactClass cc = data.get(position);
		boolean hasCountry = (cc.getDefCountry() != null);

		// A row is a header only when its name has exactly one character and its default type is
		// "#header#". A one-letter contact name with any other type stays a contact row.
		final boolean isHeader = cc.getName() != null && cc.getName().length() == 1 && cc.getDefType() != null && cc.getDefType().equals("#header#");
		if (isHeader) {
			holder.contactContainerRL.setVisibility(View.GONE);
			holder.headingRL.setVisibility(View.VISIBLE);

			holder.headingLetterTV.setText(cc.getName());

		} else {
			holder.contactContainerRL.setVisibility(View.VISIBLE);
			holder.headingRL.setVisibility(View.GONE);

			float contactOpacity;
			holder.nameTV.setText(cc.getName());
			// Clears text and flag first, so a recycled holder does not keep the values of its
			// previous contact when this contact has no default number.
			holder.numberTV.setText("");
			holder.countryTV.setText("");
			holder.flagImg.setImageDrawable(null);

			// Opacity is set only for contacts with a default number: 1 for international and 0.5
			// for local.
			if (cc.getDefNumber() != null) {
				if (cc.isInternationalNumber())
					contactOpacity = 1f;
				else
					contactOpacity = 0.5f; // gray out local numbers

				// The formatted number is stored back on the model before it is displayed.
				cc.setDefFormatedNumber(contactsManager.getDefFormatedNumber(context, cc));
				holder.numberTV.setText(cc.getDefFormatedNumber());


				// The country name color follows the same split as the opacity: dark gray for
				// international and gray for local.
				if (hasCountry) {
					int contactsNumberColor;
					if (cc.isInternationalNumber())
						contactsNumberColor = R.color.gray_dark;
					else
						contactsNumberColor = R.color.gray;

					int color = ContextCompat.getColor(context, contactsNumberColor);
					CountryCodeClass defCountry = cc.getDefCountry();
					if (defCountry != null) {
						String name = defCountry.getName();
						if (name != null) {
							holder.countryTV.setText(name);
							holder.countryTV.setTextColor(color);
						}
					}
				}

				holder.flagImg.setAlpha(contactOpacity);

				Resources res = context.getResources();
				CountryCodeClass defCountry = cc.getDefCountry();
				if (defCountry != null) {
					// The flag drawable is found by name from the country's flag string.
					// getIdentifier gives 0 when no drawable has that name.
					int countryFlagRes = res.getIdentifier(defCountry.getFlag(), "drawable", context.getPackageName());
					holder.flagImg.setImageResource(countryFlagRes);
				}
			}
		}

		// This runs for header rows too, using their contactId. The click listener below
		// ignores header rows.
		contactsManager.displayProfileImage(cc.getContactId(), holder.thumbnailImg, false, context);

		// The lambda captures isHeader and cc from this bind, so a reused holder always acts for
		// the row it shows now.
		holder.itemView.setOnClickListener(v -> {
			if (isHeader) return;
			Intent contactIntent = new Intent(context, ContactInfo.class);
			contactIntent.putExtra("contactId", cc.getContactId());
			Log.d(TAG, "Contact Id from adapter is " + cc.getContactId());
			context.startActivity(contactIntent);
		});
	}

	public void setData(ArrayList<ContactClass> data) {
		this.data = data;
		// Dropping the snapshot makes the next filter pass copy this new list instead of searching
		// the old one.
		originalValues = null;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
    // Null data counts as zero rows.
    return (data != null) ? data.size() : 0;
	}

	/**
	 * Holds a reference to the layout views for a contact item
	 */
	public static class ContactsViewHolder extends RecyclerView.ViewHolder {
		TextView nameTV;
		TextView numberTV;
		TextView countryTV;
		TextView headingLetterTV;
		ImageView flagImg;
		RelativeLayout headingRL;
		RelativeLayout contactContainerRL;
		ImageView thumbnailImg;
		public ContactsViewHolder(View v) {
			super(v);
			nameTV = v.findViewById(R.id.name_entry);
			numberTV = v.findViewById(R.id.number_entry);
			countryTV = v.findViewById(R.id.country_entry);
			headingLetterTV = v.findViewById(R.id.heading_letter);
			flagImg = v.findViewById(R.id.contacts_flag);
			headingRL = v.findViewById(R.id.heading_layout);
			contactContainerRL = v.findViewById(R.id.contact_container);
			thumbnailImg = v.findViewById(R.id.contact_face_icon);
		}
	}


	@Override public Filter getFilter() {
		return new Filter() {
			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Runs on the UI thread with the list from performFiltering. An empty query
				// returns originalValues itself, so data and the snapshot then refer to the same
				// list.
				data = (ArrayList<ContactClass>) results.values; // result object from performFiltering
				notifyDataSetChanged();
			}
			@Override
			protected FilterResults performFiltering(CharSequence constraint) { // background thread
				FilterResults results = new FilterResults();
				ArrayList<ContactClass> FilteredList = new ArrayList<>();


				// if originalValues is null then save all the current items from adapter
				if (originalValues == null) {
					// data is copied only on the first pass. Later passes search this copy, so
					// changing the query after a filtered result still searches every contact.
					originalValues = new ArrayList<>(data);
				}

				// if constraint(user search input) is null or empty return originalValues
				if (constraint == null || constraint.length() == 0) {
					results.count = originalValues.size();
					results.values = originalValues;
				} else {
					// Lowercased once so name matching ignores case; digits are unaffected.
					constraint = constraint.toString().toLowerCase();

					// compare constraint with every item in originalValues
					// if it matches put it to FilterResults
					for (ContactClass cc : originalValues) {
						String name = cc.getName();

						// Header rows cannot match by name and are checked against their
						// numbers only.
						if (name.toLowerCase().contains(constraint) && !"#header#".equals(cc.getDefType())) { // first check name and if there is matches do not check numbers
							FilteredList.add(cc);
						} else {
							List<ContactNumberClass> numbersList = cc.getNumbersList();

							if (numbersList != null) {
								for (int j=0;j<numbersList.size();j++) {
									ContactNumberClass cn = numbersList.get(j);
									String number = cn.getNumber();

									// Keeps only digits before comparing, so "+1 (555) 010"
									// becomes "1555010" and the query "555" matches it. The query
									// itself is not stripped.
									number = number.replaceAll("[^\\d]", "");

									if (!number.isEmpty()) {
										if (number.contains(constraint)) {
											FilteredList.add(cc);
											// One matching number is enough, and the break keeps
											// the contact from being added twice.
											break;
										}
									}
								}
							}

						}
					}

					results.count = FilteredList.size();
					results.values = FilteredList;
				}

				return results;
			}
		};
	}
}
