/*
 * Shows the device contacts in a RecyclerView, with a search filter and a button that opens the
 * system contact editor. onCreate injects the analytics and logging helpers. getFragmentView
 * builds a ContactsAdapter over the base class's indexedContactsList. updateAdapter later refills
 * that same list and applies any search text again. The fragment also reports its screen view for
 * analytics and hides the index thumb holder shortly after a drag starts.
 */
package com.melnerio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnerio.AbstractClasses.BaseContactsList;
import com.melnerio.AbstractClasses.DraggableScreen;
import com.melnerio.AbstractClasses.TrackableScreen;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.ContactsAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.model.ContactClass;
import com.melnerio.tools.WriteLog;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

public class ContactsList extends BaseContactsList implements TrackableScreen, DraggableScreen {

    @Inject
    GtmUtils gtmUtils;
    @Inject
    WriteLog writeLog;
    ContactsAdapter contactsAdapter;
    FloatingActionButton newContactBtn;
    RecyclerView contactsListLV;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so gtmUtils and writeLog are still null while the
        // base class's onCreate runs.
        DaggerBuilder.getDaggerComponent(getContext()).inject(this);
    }

    @Override
    protected void filterAdapter(String s) {
        // The null check makes filtering do nothing until getFragmentView has created the adapter.
        if (contactsAdapter != null) {
            contactsAdapter.getFilter().filter(s);
        }
    }

    @Override
    protected Activity getActivityFromContext(Context context) {
        // The cast throws ClassCastException when the context is not a MainActivity, so this
        // fragment can only be hosted by one.
        return (MainActivity) context;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.contacts_redesign,
                container, false);
        newContactBtn = view.findViewById(R.id.new_contact);
        contactsListLV = view.findViewById(R.id.contacts_list_view);

        newContactBtn.setOnClickListener(view1 -> OnClick_newContact());

        newContactBtn.setVisibility(View.VISIBLE);

        // The adapter is built over the base class's indexedContactsList object itself;
        // updateAdapter refills that list in place and then passes it to setData.
        contactsAdapter = new ContactsAdapter(mContext, indexedContactsList);

        // indexedContactsList may be null at this point, so its size is logged only when the list
        // exists.
        if (indexedContactsList != null) {
            writeLog.printLog(getActivity(), "Contact list size: " + indexedContactsList.size(), ContactsList.class);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        contactsListLV.setLayoutManager(linearLayoutManager);
        contactsListLV.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(contactsListLV.getContext(),
                linearLayoutManager.getOrientation());
        // Throws NullPointerException at once if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getActivity(), R.drawable.new_divider)));
        contactsListLV.addItemDecoration(dividerItemDecoration);
        contactsListLV.setAdapter(contactsAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateAdapter(ArrayList<ContactClass> vector, Context context) {

        indexedContactsList.clear();
        indexedContactsList.addAll(getIndexedContacts(vector));

        // After a search the adapter shows its filtered copy, so the refilled list is handed back
        // to it and the search, if any, applied again.
        contactsAdapter.setData(indexedContactsList);
        if (inputSearchET.getText().length() > 0)
            filterAdapter(inputSearchET.getText().toString());

        // userVector keeps the raw contacts that were passed in, while totalListSize is taken from
        // the indexed list built from them, not from vector.
        userVector = vector;
        totalListSize = indexedContactsList.size();
        getDisplayListOnChange();

    }

    @Override
    public void onScreenView() {
        gtmUtils.pushOpenScreenEvent(mContext, "contacts_list");
    }


    @Override
    public void onScreenStartDrag() {

        // Hides the index thumb holder after a short delay
        class RunDelayed implements Runnable {
            @Override
            public void run() {
                hideSelectIndexThumbHolder();
            }
        }

        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so the hide runs on that thread
        // about 100 ms later.
        handler.postDelayed(new RunDelayed(), 100);

    }

    private void OnClick_newContact() {
        // ACTION_INSERT with the Contacts content type opens the contacts app's editor for a new
        // contact. The extra asks the editor to finish after saving, so the user comes back here
        // rather than staying in the contacts app.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        startActivity(intent);
        writeLog.printLog(getContext(), "new_contact button pressed", getClass());
    }
}
