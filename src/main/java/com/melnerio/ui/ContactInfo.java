/*
 * Shows one saved contact's name, profile image and phone numbers, along with offline-call,
 * speed-dial and default-country views. onCreate reads the contact id from the intent, adds a
 * header to the list and binds an adapter to a list that later updates change in place. Each
 * onResume restarts a CursorLoader over the contact's phone rows. onLoadFinished builds a
 * ContactClass from those rows and passes it to displayContactInfo, which fills the header and
 * hands the numbers to updateNumbersList. A static handler bound to this instance, and cleared in
 * onDestroy, lets UPDATE_RATES messages replace the shown numbers.
 */
package com.melnerio.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.ContactAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.tools.WriteLog;
import com.melnerio.ui.databinding.ContactInfoBinding;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class ContactInfo extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, Handler.Callback {


    /**
     * Id of the phone-details loader; onCreateLoader and onLoadFinished act only on this id.
     */
    public static final int DETAILS_QUERY_ID = 12;

    private static final String TAG = "ContactInfo";
    private static final String COL_DISPLAY_NAME = Phone.DISPLAY_NAME;
    private static final String COL_NUMBER = Phone.NUMBER;
    private static final String COL_TYPE = Phone.TYPE;
    private static final String COL_LABEL = Phone.LABEL;
    private static final String COL_CONTACT_ID = Phone.CONTACT_ID;
    private static final Uri PHONE_URI = Phone.CONTENT_URI;
    /**
     * Static so that messages can reach the activity from elsewhere; it points at the handler of
     * the most recently created instance.
     */
    public static Handler handler;
    @Inject
    ManageContacts contactsManager;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    ManageOfflineCalls offlineCallsManager;
    @Inject
    ManageRates ratesManager;
    @Inject
    WriteLog writeLog;
    @Inject
    GtmUtils gtmUtils;
    TextView nameTV;
    ImageView profileImg;
    ViewGroup headerVG;
    RelativeLayout defaultCountryRL;
    TextView settingsLinkTV;
    ListView listView;
    long contactId;
    ArrayList<ContactNumberClass> formattedNumbersList;
    ContactAdapter contactAdapter;
    MenuItem editMI;
    private ContactInfoBinding binding;
    /**
     * This instance's own handler, kept so onDestroy can tell whether the static handler has since
     * been replaced by another ContactInfo.
     */
    private Handler ownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactInfoBinding.inflate(getLayoutInflater());
        View contactInfoView = binding.getRoot();
        setContentView(contactInfoView);
        settingsLinkTV = binding.dcLink;
        listView = binding.contactLv;
        defaultCountryRL = binding.defaultCountryExplanation;

        settingsLinkTV.setOnClickListener(v -> onClick_changeCountry());

        DaggerBuilder.getDaggerComponent(this).inject(this);

        // Bound to the current looper, which is the main one in onCreate, so handleMessage runs on
        // the UI thread.
        handler = new Handler(Looper.myLooper(), this);
        ownHandler = handler;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.contact_info));
        }


        // 0 stands for "no id", whether the extras are missing or the key is absent.
        contactId = (getIntent().getExtras() != null ? getIntent().getExtras().getLong("contactId") : 0);

        writeLog.printLog(this, "ContactId from Intent is: " + contactId, ContactInfo.class);

        if (contactId == 0) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Contact error: can't get contact ID."));
            finish();
        }

        LoaderManager.getInstance(this);

        // The header holds the name and profile image and scrolls with the numbers; passing false
        // to addHeaderView makes it not selectable.
        headerVG = (ViewGroup) getLayoutInflater().inflate(R.layout.contact_list_header, listView, false);
        listView.addHeaderView(headerVG, null, false);

        nameTV = headerVG.findViewById(R.id.contact_name);
        profileImg = headerVG.findViewById(R.id.profile_contact_img);

        // The adapter keeps this list instance, so later updates change its contents and then call
        // notifyDataSetChanged.
        formattedNumbersList = new ArrayList<>();
        contactAdapter = new ContactAdapter(this, R.layout.contact_info_item,
                formattedNumbersList);
        listView.setAdapter(contactAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // restartLoader discards any earlier result and queries again on every resume, so edits
        // made in the contacts edit screen show on return.
        getSupportLoaderManager().restartLoader(DETAILS_QUERY_ID, null, this);
        gtmUtils.pushOpenScreenEvent(this, "contact_info");
    }


    /**
     * Loads the contact on a single-thread executor, then posts to the main looper. There it sends
     * the contact to ContactInfo.handler as UPDATE_CONTACT_DETAILS, but only while the static
     * handler is set and the loaded id is non-zero.
     */
    private void getContactDetailsAsync(long contactId, Context context) {

        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            ContactClass contact = contactsManager.getContactDetailsById(contactId, context);
            writeLog.printLog(context, "contactId from DB: " + contact.getContactId(), getClass());
            handler.post(() -> {
                //UI Thread work here

                if (ContactInfo.handler != null)
                    if (contact.getContactId() != 0) {
                        Message message = Message.obtain(ContactInfo.handler, ManageContacts.UPDATE_CONTACT_DETAILS, contact);
                        message.sendToTarget();
                    }
            });
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only UPDATE_RATES is acted on. Returning false lets the Handler's own handleMessage run
        // as well.
        switch (msg.what) {
            case ManageContacts.UPDATE_RATES:

                ArrayList<ContactNumberClass> numbersList = new ArrayList<>();

                // Elements are copied one by one with a cast to ContactNumberClass. An obj that is
                // not an ArrayList leaves the list empty, which clears the shown numbers.
                if (msg.obj instanceof ArrayList<?>) {
                    for (int i = 0; i < ((ArrayList<?>) msg.obj).size(); i++) {
                        numbersList.add((ContactNumberClass) ((ArrayList<?>) msg.obj).get(i));
                    }
                }

                updateAdapter(numbersList);
                break;
        }
        return false;
    }

    private void displayContactInfo(ContactClass contact) {

        // A contact without a default number is treated as not found: it is logged, reported to
        // Crashlytics and the screen closes.
        if (contact.getDefNumber() == null) {
            String exceptionString = "Can't find Contact. ID: " + contact.getContactId() + "; ";
            writeLog.printLog(this, exceptionString, getClass());
            FirebaseCrashlytics.getInstance().recordException(new Exception(exceptionString));
            finish();
            return;
        }

        nameTV.setText(contact.getName());

        contactsManager.displayProfileImage(contact.getContactId(), profileImg, true, this);

        updateNumbersList(contact);

    }

    /**
     * A contact with no numbers returns early, leaving the list and the header buttons unchanged.
     */
    private void updateNumbersList(ContactClass contact) {
        if (contact.getNumbersList() == null || contact.getNumbersList().size() == 0)
            return;

        // This local list shadows the field; updateAdapter copies it into the field the adapter
        // holds, while the managers below receive this local list.
        ArrayList<ContactNumberClass> formattedNumbersList = contactsManager.formatNumbersList(contact.getNumbersList(), this);

        updateAdapter(formattedNumbersList);

        ViewGroup headerVG = offlineCallsManager.addCallOfflineButton(formattedNumbersList, listView, this, contact.getContactId());
        speedDialsManager.addSpeedDialButton(formattedNumbersList, contact.getName(), headerVG, this);
        contactsManager.displayDefaultCountryView(contact.getNumbersList(), defaultCountryRL, this);

        ratesManager.addRatesToNumbers(formattedNumbersList, true, this);
    }

    /**
     * The list passed in is copied, so later changes to the caller's list do not reach the adapter
     * until this is called again.
     */
    private void updateAdapter(ArrayList<ContactNumberClass> list) {
        formattedNumbersList.clear();
        formattedNumbersList.addAll(list);
        contactAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs every time the menu is shown, so the menu is inflated only
        // while its item is missing, which avoids duplicate items.
        if (menu.findItem(R.id.menu_item) == null)
            this.getMenuInflater().inflate(R.menu.menu_action, menu);
        editMI = menu.findItem(R.id.menu_item);
        // The single item is retitled for editing; selecting it opens the contact edit screen for
        // contactId.
        editMI.setTitle(getString(R.string.edit_speed_dial_item));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.menu_item) {
            contactsManager.openEditContactScreen(contactId, this);
            writeLog.printLog(this, "OpenEditContactScreen pressed.", getClass());
        }
        // Returns true for every item, including any not handled above.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks and messages are removed first, so none is delivered to a destroyed
        // activity. The static handler is cleared only if it is still this instance's, so a newer
        // ContactInfo keeps its own.
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
            if (handler == ownHandler)
                handler = null;
            ownHandler = null;
        }
        super.onDestroy();
    }

    private void onClick_changeCountry() {
        startActivity(new Intent(this, Settings.class));
        writeLog.printLog(this, "dc_link button pressed - starting Settings activity.", getClass());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case DETAILS_QUERY_ID: {
                // Queries all phone numbers of the contact.
                final String[] phoneQuery = new String[]{
                        COL_DISPLAY_NAME,
                        COL_NUMBER,
                        COL_CONTACT_ID,
                        COL_TYPE,
                        COL_LABEL};

                // The id is bound as a selection argument in place of the ?, not written into the
                // query text.
                String selection = COL_CONTACT_ID + " = ?";
                String[] selectionArgs = {String.valueOf(contactId)};
                Log.d(TAG, "Contact ID for search is: " + contactId);
                // No sort order is given, so rows arrive in the provider's default order.
                return new CursorLoader(this, PHONE_URI, phoneQuery, selection, selectionArgs, null);
            }
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        switch (loader.getId()) {
            case DETAILS_QUERY_ID: {
                ContactClass contact = new ContactClass();
                // Each row is one phone number of the contact. With three rows, the first sets the
                // name, id, company and email, and each row adds one ContactNumberClass. Only the
                // third row, where isLast is true, calls displayContactInfo, with all three
                // numbers.
                while (data.moveToNext()) {
                    String number = data.getString(data.getColumnIndexOrThrow(COL_NUMBER));
                    String name = data.getString(data.getColumnIndexOrThrow(COL_DISPLAY_NAME));
                    // These lookups run for every row, but only the first row's values are stored
                    // in the contact.
                    String rawContactId = contactsManager.getRawContactId(String.valueOf(contactId), this);
                    String company = contactsManager.getCompanyName(rawContactId, this);
                    String email = contactsManager.getContactEmail(this, String.valueOf(contactId));
                    String type = contactsManager.getContactNumberType(data, this);

                    if (contact.getName() == null) {
                        contact.setName(name);
                        contact.setContactId(contactId);
                        contact.setCompany(company);
                        contact.setEmail(email);
                        contact.injectDependencies(this);
                    }
                    ContactNumberClass localNumber = new ContactNumberClass(number, type);
                    contact.addInNumbersList(localNumber);

                    // An empty cursor never reaches this check, so nothing is displayed and the
                    // header stays blank.
                    if (data.isLast()) {
                        displayContactInfo(contact);
                    }
                }
                Log.d(TAG, "Contact details: name=" + contact.getName() + ", company=" + contact.getCompany() + ", email=" + contact.getEmail());
            }

        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
