/*
 * Shows a pickable contact list that mixes letter header rows with contact rows. Each row's tick
 * is kept in checkedList under the key "name#shown number", so it survives view recycling. Ticking
 * also adds a new name-and-number ContactClass to selectedContacts, and unticking removes it. When
 * ContactsPicker.multipleChoice is false the checkbox is hidden, and a tap ticks the row and at
 * once has the fragment send the selection. getFilter narrows data by name, or by the digits of
 * any number, always searching the first list it saw.
 */
package com.melnerio.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.ui.ContactsPicker;
import com.melnerio.ui.ContactsPickerFragment;
import com.pingo.ui.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactsPickerAdapter extends RecyclerView.Adapter<ContactsPickerAdapter.ContactPickerViewHolder> implements Filterable {

    private final Context context;
    /**
     * The rows now on screen; the filter swaps in its results here.
     */
    ArrayList<ContactClass> data;
    /**
     * Static, so all instances share it; each constructor replaces it, which clears every earlier
     * tick.
     */
    private static HashMap<String, Boolean> checkedList;
    /**
     * contains and indexOf go through ContactClass.equals, which decides what counts as a
     * duplicate here.
     */
    private final ArrayList<ContactClass> selectedContacts = new ArrayList<ContactClass>();
    private final ContactsPickerFragment fragment;
    /**
     * Copy of data made on the first filter; every later filter searches this copy, not the
     * previous result.
     */
    private ArrayList<ContactClass> originalValues;

    public ContactsPickerAdapter(Context context, ArrayList<ContactClass> data, ContactsPickerFragment fragment) {
        this.context = context;
        this.data = data;
        checkedList = new HashMap<String, Boolean>(data.size());
        this.fragment = fragment;
    }

    /**
     * Returns the adapter's own list, which goes on changing as boxes are ticked.
     */
    public ArrayList<ContactClass> getSelectedContacts() {
        return this.selectedContacts;
    }

    @Override
    public ContactsPickerAdapter.ContactPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contacts_picker_list_item, parent, false);
        return new ContactPickerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContactPickerViewHolder holder, int position) {

        final ContactClass contact = data.get(position);

        CountryCodeClass defCountry = contact.getDefCountry();
        boolean hasDefCountry = false;
        if (defCountry != null) {
            hasDefCountry = true;
        }

        // Header rows are the one-letter "#header#" entries that getIndexedContacts adds; they
        // show only the letter.
        if (contact.getName() != null && contact.getName().length() == 1 && contact.getDefType() != null && contact.getDefType().equals("#header#")) {
            holder.contactContainerRL.setVisibility(View.GONE);
            holder.headingRL.setVisibility(View.VISIBLE);
            holder.headingLetterTV.setText(contact.getName());

        } else {
            holder.contactContainerRL.setVisibility(View.VISIBLE);
            holder.headingRL.setVisibility(View.GONE);

            // Number, country and flag are reset first because holders are recycled, so a contact
            // without a default number must not show the last row's values.
            holder.nameTV.setText(contact.getName());
            holder.numberTV.setText("");
            if (holder.countryTV != null) holder.countryTV.setText("");
            holder.flagImg.setImageDrawable(null);


            if (contact.getDefNumber() != null) {

                // The flag is half faded unless the number is international, which also gets the
                // darker country colour.
                float alpha = 0.5f;
                if (contact.isInternationalNumber()) {
                    alpha = 1f;
                }
                holder.numberTV.setText(contact.getDefFormatedNumber());

                if (hasDefCountry) {
                    int colorId = contact.isInternationalNumber() ? R.color.gray_dark : R.color.gray;
                    int countryColor = ContextCompat.getColor(context, colorId);
                    if (holder.countryTV != null) {
                        CountryCodeClass defC = contact.getDefCountry();
                        if (defC != null) {
                            String defCName = defC.getName();
                            if (defCName != null) {
                                holder.countryTV.setText(defCName);
                                holder.countryTV.setTextColor(countryColor);
                            }
                        }
                    }
                }

                holder.flagImg.setAlpha(alpha);
                Resources resources = context.getResources();
                CountryCodeClass def = contact.getDefCountry();
                if (def != null) {
                    // The flag drawable is found by the name that getFlag returns.
                    final int resourceId = resources.getIdentifier(def.getFlag(), "drawable", context.getPackageName());
                    holder.flagImg.setImageResource(resourceId);
                }
            }

            if (!ContactsPicker.multipleChoice) {
                holder.dividerView.setVisibility(View.INVISIBLE);
                holder.pickerCB.setVisibility(View.INVISIBLE);
            }

            // The key uses the number text just shown, so a contact with no default number is
            // keyed as its name followed by "#".
            String contactName = contact.getName() + "#" + holder.numberTV.getText().toString();
            boolean isChecked = false;
            if (checkedList.containsKey(contactName))
                isChecked = checkedList.get(contactName);
            // The old listener is removed before restoring the tick; otherwise setChecked would
            // fire it and record the change for whatever contact the holder last showed.
            holder.pickerCB.setOnCheckedChangeListener(null);
            holder.pickerCB.setChecked(isChecked);

            holder.itemView.setOnClickListener(view -> {

                if (holder.headingRL.getVisibility() == View.VISIBLE) return;

                // performClick toggles the checkbox and so runs the listener set below, which
                // records the choice before any send.
                holder.pickerCB.performClick();

                if (!ContactsPicker.multipleChoice) {
                    fragment.sendSelectedContacts(false);
                }

            });
        }

        // Set after the tick is restored, and it captures this row's contact, so only real user
        // changes update checkedList and selectedContacts.
        holder.pickerCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                String number = holder.numberTV.getText().toString();
                checkedList.put(contact.getName() + "#" + number, isChecked);
                ContactClass c = new ContactClass(contact.getName(), number);

                if (isChecked) {
                    // The contains check stops a second tick of the same row from adding a
                    // duplicate.
                    if (!selectedContacts.contains(c)) selectedContacts.add(c);
                } else {
                    int index = selectedContacts.indexOf(c);
                    if (index >= 0) {
                        selectedContacts.remove(index);
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return (data != null) ? data.size() : 0;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filter builds values only as an ArrayList<ContactClass>, so this cast holds.
                data = (ArrayList<ContactClass>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new Filter.FilterResults();

                ArrayList<ContactClass> filteredArrayNames = new ArrayList<>();

                if (originalValues == null) originalValues = new ArrayList<>(data);

                // An empty query restores the full copy.
                if (constraint == null || constraint.length() == 0) {
                    results.count = originalValues.size();
                    results.values = originalValues;
                } else {
                    String searchStr = constraint.toString().toLowerCase();
                    for (ContactClass cc : originalValues) {
                        // The name match is case-insensitive and counts only for entries with no
                        // type, so "#header#" rows never match by name; "an" matches "Dana".
                        if (cc.getName().toLowerCase().contains(searchStr) && cc.getDefType() == null) {
                            filteredArrayNames.add(cc);
                        } else if (cc.getNumbersList() != null) {
                            ArrayList<ContactNumberClass> numArray = cc.getNumbersList();
                            for (ContactNumberClass cnc : numArray) {
                                // Only digits are compared: "+1 (555) 010" becomes "1555010" and
                                // matches "555"; a query with letters cannot match a number.
                                String cleanNumber = cnc.getNumber().replaceAll("[^\\d]", "");
                                if (cleanNumber.isEmpty()) continue;
                                if (cleanNumber.contains(searchStr)) {
                                    filteredArrayNames.add(cc);
                                    // Stops after the first matching number so a contact is added
                                    // only once.
                                    break;
                                }
                            }
                        }
                    }

                    results.count = filteredArrayNames.size();
                    results.values = filteredArrayNames;
                }

                return results;

            }
        };
    }

    /**
     * Finds each row's views once when the row is inflated; bind code checks countryTV for null.
     */
    public static class ContactPickerViewHolder extends RecyclerView.ViewHolder {
        TextView nameTV, numberTV, countryTV, headingLetterTV;
        ImageView flagImg;
        RelativeLayout headingRL, contactContainerRL;
        View dividerView;
        CheckBox pickerCB;


        public ContactPickerViewHolder(View view) {

            super(view);
            nameTV = view.findViewById(R.id.name_entry);
            numberTV = view.findViewById(R.id.number_entry);
            countryTV = view.findViewById(R.id.country_entry);
            headingLetterTV = view.findViewById(R.id.heading_letter);
            flagImg = view.findViewById(R.id.contacts_flag);

            headingRL = view.findViewById(R.id.heading_layout);
            contactContainerRL = view.findViewById(R.id.contact_container);

            dividerView = view.findViewById(R.id.sp_divider);
            pickerCB = view.findViewById(R.id.speed_dial_picker_check_box);



        }
    }

}
