/*
 * Lists contacts for picking, one row per phone number, and returns the chosen ones to the host
 * activity as JSON. getFragmentView injects the managers and builds a ContactsPickerAdapter over
 * indexedContactsList. updateAdapter flattens each contact into per-number rows, indexes them into
 * that list and notifies the adapter. The add menu item and the up button both call
 * sendSelectedContacts, which sets the activity result and finishes.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melnerio.AbstractClasses.BaseContactsList;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.ContactsPickerAdapter;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageUI;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.ui.databinding.ContactsRedesignBinding;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class ContactsPickerFragment extends BaseContactsList {

    private static final String TAG = "ContactsPickerFragment";
    @Inject
    ManageUI UIManage;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageCountries countriesManager;
    ContactsPickerAdapter contactsPickerAdapter;
    RecyclerView contactsListLV;
    private ContactsRedesignBinding binding;

    /**
     * Injects at construction. The no-argument constructor, which ContactsPicker uses, leaves
     * injection to getFragmentView.
     */
    public ContactsPickerFragment(Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    public ContactsPickerFragment() {
    }

    @Override
    protected void filterAdapter(String s) {
        if (contactsPickerAdapter != null) {
            contactsPickerAdapter.getFilter().filter(s);
        }
    }

    @Override
    protected Activity getActivityFromContext(Context context) {
        // The cast throws ClassCastException unless the host is a ContactsPicker.
        return (ContactsPicker) context;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        binding = ContactsRedesignBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // Injection happens here because the no-argument constructor skips it; with the Context
        // constructor the fields are simply set a second time.
        DaggerBuilder.getDaggerComponent(mContext).inject(this);

        // Required so that onOptionsItemSelected below receives the add and up items.
        setHasOptionsMenu(true);

        contactsListLV = binding.contactsListView;

        contactsPickerAdapter = new ContactsPickerAdapter(mContext, indexedContactsList, this);
        contactsListLV.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        contactsListLV.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(contactsListLV.getContext(),
                linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireActivity(), R.drawable.new_divider)));
        contactsListLV.addItemDecoration(dividerItemDecoration);

        contactsListLV.setAdapter(contactsPickerAdapter);

        return view;
    }


    @Override
    public void updateAdapter(ArrayList<ContactClass> vector, Context context) {

        ArrayList<ContactClass> usersListWithMultipleNumbers = new ArrayList<ContactClass>();
        // Read once before the loop and reused for every multi-number row.
        CountryCodeClass userDefaultCountry = countriesManager.getDefaultCountry(mContext);
        for (ContactClass contactClass : vector) {

            // A contact with a null numbers list gets no row. An empty list goes to the loop
            // below, which then runs zero times, so that contact gets no row either.
            if (contactClass.getNumbersList() == null) continue;

            // Single-number rows use getDefNumber and keep the contact's own default country;
            // setDefaultCountry is applied only to rows from multi-number contacts.
            if (contactClass.getNumbersList().size() == 1) {
                ContactClass newContactClass = new ContactClass(contactClass.getName(),
                        contactClass.getDefNumber(), contactClass.getDefCountry(), contactClass.isInternationalNumber());
                newContactClass.injectDependencies(context);
                newContactClass.setDefFormatedNumber(newContactClass.getFormatedNumber(context));
                usersListWithMultipleNumbers.add(newContactClass);

            } else {
                // For example, a contact with three numbers becomes three rows that share its
                // name, each holding one number and its own formatted form.
                for (ContactNumberClass contactNumberClass : contactClass.getNumbersList()) {
                    ContactClass newContactClass = new ContactClass(contactClass.getName(),
                            contactNumberClass.getNumber(), contactClass.getDefCountry(), contactClass.isInternationalNumber());
                    newContactClass.injectDependencies(context);
                    // Reassigned because the row uses the contact that setDefaultCountry returns.
                    newContactClass = contactsManager.setDefaultCountry(newContactClass, userDefaultCountry, mContext);
                    Log.d(TAG, "Contact country is: " + (newContactClass.getDefCountry() != null ? newContactClass.getDefCountry().getName() : null));
                    newContactClass.setDefFormatedNumber(newContactClass.getFormatedNumber(context));
                    usersListWithMultipleNumbers.add(newContactClass);
                }
            }
        }

        // The list is refilled in place because the adapter was constructed with this same list
        // object.
        indexedContactsList.clear();
        indexedContactsList.addAll(getIndexedContacts(usersListWithMultipleNumbers));

        contactsPickerAdapter.notifyDataSetChanged();

        // userVector keeps the original contacts, not the per-number rows, while totalListSize
        // counts the indexed rows.
        userVector = vector;
        totalListSize = indexedContactsList.size();
        getDisplayListOnChange();

    }

    public void sendSelectedContacts(boolean cancelRequest) {
        // The keyboard is hidden first, on both the cancel path and the confirm path.
        UIManage.hideKeyBoard(mContext, contactsListLV.getWindowToken());
        Intent intent = new Intent();
        if (cancelRequest) {
            mActivity.setResult(Activity.RESULT_CANCELED, intent);
        } else {
            // The selection is serialized with Gson under the selectedContacts extra, so the
            // caller must parse it back from JSON.
            intent.putExtra("selectedContacts", new Gson().toJson(contactsPickerAdapter.getSelectedContacts()));
            mActivity.setResult(Activity.RESULT_OK, intent);
        }
        // Finishes the host activity on both paths, so every call ends the picker.
        mActivity.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.menu_item) {
            sendSelectedContacts(false);
        } else if (itemId == android.R.id.home) {
            sendSelectedContacts(true);
        }

        // Returns true for every item, so any other menu item is consumed here with no action.
        return true;
    }
}
