/*
 * Reads the device address book through the contacts provider and turns its rows into ContactClass
 * and ContactNumberClass objects, giving each contact a country and formatted numbers through the
 * injected country and number managers. A static map from normalized numbers to contact ids is
 * built on the first number lookup, under a lock on a shared string constant. Opening the system
 * contact editor, opening the add-contact screen, or rewriting the app's own address-book entries
 * sets that map back to null, so the next lookup rebuilds it. The class also requests contact
 * permissions and reports the outcome to the contacts screen's handler. It can rebuild the
 * app-owned raw contacts in the address book as batched content-provider operations. Most reads
 * return an empty result, zero or null when read permission is missing.
 */
package com.melnerio.managers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.melnerio.AbstractClasses.BaseContactsList;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.CallLog;
import com.melnerio.model.ContactClass;
import com.melnerio.model.ContactNumberClass;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.tools.CircleTransform;
import com.melnerio.tools.WriteLog;
import com.pingo.ui.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Collaborators are filled in by the constructor's injection. The number map and its lock are
 * static, so every instance shares the same cache.
 */
public class ManageContacts {

    private static final String TAG = "ManageContacts";

    private static final Uri PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private static final Uri CONTACTS_URI = ContactsContract.Contacts.CONTENT_URI;
    private static final Uri EMAIL_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
    private static final Uri COMPANY_URI = ContactsContract.Data.CONTENT_URI;

    /**
     * Used only as a monitor. Java interns string literals, so any code that synchronizes on the
     * same literal text shares this lock.
     */
    private static final String syncroniseFormattedNumbersList = "SYNCRONIZEFORMATTEDNUMBERLIST";
    private static final String COL_DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
    private static final String COL_NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
    private static final String COL_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
    private static final String COL_LABEL = ContactsContract.CommonDataKinds.Phone.LABEL;
    private static final String COL_TYPE = ContactsContract.CommonDataKinds.Phone.TYPE;
    private static final String COL_EMAIL = ContactsContract.CommonDataKinds.Email.DATA;
    private static final String COL_COMPANY = ContactsContract.CommonDataKinds.Organization.COMPANY;

    /**
     * Message codes used as Message.what. This class itself sends only UPDATE_CONTACTS_SCREEN,
     * with the name of the next task as the message object.
     */
    public final static int UPDATE_CONTACTS_LIST = 12;
    public final static int UPDATE_CONTACTS_SCREEN = 13;
    public final static int UPDATE_CONTACT_DETAILS = 14;
    public final static int UPDATE_RATES = 15;

    /**
     * Shared by the permission request and by the add-contact activity request.
     * contactsPermissionsResult acts only on callbacks that carry this code.
     */
    private final static int REQUEST_CONTACTS = 1;

    /**
     * Android reports grant results in the order the permissions were requested. This order
     * therefore makes grantResults[0] in contactsPermissionsResult the WRITE_CONTACTS result.
     */
    private final static String[] PERMISSIONS_CONTACT = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};

    /**
     * Maps a cleaned, formatted number to its contact id kept as a string. Null means not built
     * yet, or cleared after an address-book change. When two rows clean to the same key, the later
     * row overwrites the earlier one.
     */
    private static HashMap<String, String> formattedNumbersList;

    /*If the formattedNumberList is null - create the new list for numbers formatting and search information.
        But only one task at a time can update this list, others tasks must wait until one creates and returns
        the final list.
     */
    @Inject
    ManageCountries countriesManager;
    @Inject
    ManageSpeedDials speedDialsManager;
    @Inject
    DatabaseRepository mRepository;
    @Inject
    ManageNumbers numbersManager;
    @Inject
    WriteLog writeLog;

    /**
     * Injection must run here, before any method that touches the managers, the repository or the
     * logger.
     */
    public ManageContacts(Context context){
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    private static synchronized HashMap<String, String> getFormattedNumberList(){
        return formattedNumbersList;
    }

    /**
     * Checks only WRITE_CONTACTS and logs the result; readPermissionGranted does the same for
     * READ_CONTACTS.
     */
    public boolean writePermissionGranted(Context context) { //Write permissions
        boolean permissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED;
        Log.d("Permissions", "Write contacts permission: " + permissionGranted);
        return permissionGranted;
    }

    public boolean readPermissionGranted(Context context) { //Read permissions
        boolean permissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED;
        Log.d("Permissions", "Read contacts permission: " + permissionGranted);
        return permissionGranted;
    }

    /**
     * The system answers asynchronously; that answer is expected to reach
     * contactsPermissionsResult carrying REQUEST_CONTACTS.
     */
    public void requestContactsPermissions(Activity act) {
        ActivityCompat.requestPermissions(act, PERMISSIONS_CONTACT, REQUEST_CONTACTS);
        writeLog.printLog(act, "Asked for contact permissions.", act.getClass());
    }

    /**
     * Returns one ContactClass per contact, holding only the name and id, ordered by name without
     * regard to case. The provider returns one phone row per number. A new entry starts only when
     * the contact id differs from the previous row. Rows (Ann,5), (Ann,5), (Bob,9) give two
     * entries. Only adjacent rows merge, so rows of one contact separated by another contact's
     * rows would yield two entries.
     */
    public ArrayList<ContactClass> getQuickContactsList(Context context){
        ArrayList <ContactClass> contactsList = new ArrayList<>();

        if (!readPermissionGranted(context))
            return contactsList;

        //Measure time needed to fetch contacts
        Trace trace = FirebasePerformance.getInstance().newTrace("getQuickContactsList");
        trace.start();

        long start = System.currentTimeMillis();

        String[] projection = {
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        };

        Cursor cursor = context.getContentResolver().query(PHONE_URI, projection, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE");

        // A null or empty cursor gives an empty list. The trace is stopped on both branches so it
        // never stays open.
        if (cursor != null && cursor.getCount() != 0) {
            long currentId = -1;
            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(cursor.getColumnIndex(COL_CONTACT_ID));
                if (currentId != contactId) {
                    String name = cursor.getString(cursor.getColumnIndex(COL_DISPLAY_NAME));
                    ContactClass cc = new ContactClass(name, contactId);
                    contactsList.add(cc);
                    currentId = contactId;
                }
            }
            cursor.close();
            long finish = System.currentTimeMillis();

            //Stop measuring
            trace.stop();

            long timeElapsed = finish - start;
            Log.d(TAG, "Fetch contact quick took: " + timeElapsed + " ms");
        } else {
            if (cursor != null)
                cursor.close();
            trace.stop();
        }

        return contactsList;
    }

    /**
     * Same query and grouping as getQuickContactsList, with three differences. Each contact gets
     * its dependencies injected. The number from its first row goes into its numbers list. A
     * country is attached by setDefaultCountry once the contact's rows are done. Numbers from
     * later rows of the same contact are not recorded.
     */
    public ArrayList <ContactClass> getFullContactsList(Context context){
        ArrayList <ContactClass> contactsList = new ArrayList<>();

        if (!readPermissionGranted(context))
            return contactsList;

        //Measure time needed to fetch contacts
        Trace trace = FirebasePerformance.getInstance().newTrace("getFullContactsList");
        trace.start();

        long start = System.currentTimeMillis();

        String[] projection = {
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        };

        Cursor cursor = context.getContentResolver().query(PHONE_URI, projection, null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE");

        if (cursor != null && cursor.getCount() != 0) {
            long currentId = -1;

            // Looked up once per call and reused as the fallback country for every contact.
            CountryCodeClass defCountry= countriesManager.getDefaultCountry(context);//Default country based on user last pdc
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex(COL_NUMBER));
                long contactId = cursor.getLong(cursor.getColumnIndex(COL_CONTACT_ID));
                // A change of id means the previous contact is complete. It is finished before the
                // new one is appended, because the finishing step always works on the last list
                // element.
                if (currentId != contactId) {
                    //Before starting the new contact, we need to add a default country
                    if(currentId>0){
                        ContactClass cc = contactsList.get(contactsList.size()-1);
                        ContactClass updatedCC = setDefaultCountry(cc, defCountry, context);
                        contactsList.set(contactsList.size()-1, updatedCC);
                    }
                    String name = cursor.getString(cursor.getColumnIndex(COL_DISPLAY_NAME));
                    ContactClass cc = new ContactClass(name, contactId);
                    cc.injectDependencies(context);
                    cc.addInNumbersList(new ContactNumberClass(number,""));
                    contactsList.add(cc);
                    currentId = contactId;
                }
            }

            //Add default country to last contact
            ContactClass cc = contactsList.get(contactsList.size()-1);
            ContactClass updatedCC = setDefaultCountry(cc, defCountry, context);
            contactsList.set(contactsList.size()-1, updatedCC);

            cursor.close();
            long finish = System.currentTimeMillis();

            //Stop measuring
            trace.stop();

            long timeElapsed = finish - start;
            Log.d(TAG, "GetContactsFull took : " + timeElapsed + " ms");
        } else {
            if (cursor != null)
                cursor.close();
            trace.stop();
        }

        return contactsList;
    }


    /**
     * Expects entries grouped by contact id, each holding one number in getDefNumber. Consecutive
     * entries with the same id merge into the first one. Each later number is appended to that
     * entry's numbers list, and its formatted default number is recomputed. Input A(5,"111"),
     * A(5,"222"), B(9,"333") gives two contacts: A with 111 and 222, B with 333. The first entry
     * of each group is the same object that is returned, not a copy, and later entries of the
     * group are dropped.
     */
    public ArrayList <ContactClass> formatContacts (ArrayList <ContactClass> orgContacts, Context context){
        ArrayList <ContactClass> formattedContacts = new ArrayList<>();
        CountryCodeClass defCountry= countriesManager.getDefaultCountry(context);//Default country based on user last pdc

        long currentId = -1;
        for(ContactClass cc:orgContacts){
            if(currentId != cc.getContactId()) {//New user
                // currentId starts at -1, so only the previous, already completed contact is
                // finished here, never the one being added.
                if(currentId>0){ //For all except for the first one
                    ContactClass lastCC = formattedContacts.get(formattedContacts.size()-1);
                    ContactClass updatedCC = setDefaultCountry(lastCC, defCountry, context);
                    formattedContacts.set(formattedContacts.size()-1, updatedCC);
                }
                String number = cc.getDefNumber();
                cc.injectDependencies(context);
                cc.addInNumbersList(new ContactNumberClass(number,""));
                formattedContacts.add(cc);
                // Set after the entry is appended and its numbers list is filled, so the formatter
                // sees the complete contact.
                cc.setDefFormatedNumber(getDefFormatedNumber(context, cc));
                currentId = cc.getContactId();
            } else {
                int lastContactId = formattedContacts.size()-1;
                formattedContacts.get(lastContactId).addInNumbersList(new ContactNumberClass(cc.getDefNumber(),""));
                String defNumber = getDefFormatedNumber(context, formattedContacts.get(formattedContacts.size()-1));
                formattedContacts.get(formattedContacts.size()-1).setDefFormatedNumber(defNumber); //Some numbers can change their prefix
            }
        }
        // Guards an empty input list, where get(size-1) would throw.
        if (!formattedContacts.isEmpty()) { //Add default country to last contact
            ContactClass lastCC = formattedContacts.get(formattedContacts.size()-1);
            ContactClass updatedCC = setDefaultCountry(lastCC, defCountry, context);
            formattedContacts.set(formattedContacts.size()-1, updatedCC);
        }
        return formattedContacts;
    }

    /**
     * Returns the first email row found for the contact id. The result is null when the provider
     * gives no cursor, and an empty string when the contact has no email.
     */
    public String getContactEmail(Context context, String contactId){
        String[] projection = new String[] {COL_EMAIL}; // column name, not raw contact
        String where = COL_CONTACT_ID + " = ?"; // filter by contact id, for current contact
        Cursor emailCursor = context.getContentResolver().query(EMAIL_URI, projection, where, new String[]{contactId}, null);

        if(emailCursor==null)
            return null;

        String contactEmail = "";
        if(emailCursor.moveToFirst())
            contactEmail = emailCursor.getString(emailCursor.getColumnIndex(COL_EMAIL));

        emailCursor.close();

        return contactEmail;
    }

    /**
     * A contact can own several raw contacts; only the first row's id is used. The result is null
     * when there is no cursor, and "-1" when no raw contact matches.
     */
    public String getRawContactId(String contactID, Context context) {
        String[] projection = {ContactsContract.RawContacts._ID};
        String[] selectionArgs = {contactID};
        Cursor rawContactIDCursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, projection,
                ContactsContract.RawContacts.CONTACT_ID + "=?", selectionArgs, null);

        if(rawContactIDCursor==null)
            return null;

        int rawId= -1;
        if(rawContactIDCursor.moveToFirst())
            rawId = rawContactIDCursor.getInt(rawContactIDCursor.getColumnIndex(ContactsContract.RawContacts._ID));

        rawContactIDCursor.close();

        return String.valueOf(rawId);
    }

    /**
     * Reads Data rows of the organization type for one raw contact and returns the first row's
     * company. A null projection returns every column. The result is null when there is no cursor,
     * no row, or any exception.
     */
    public String getCompanyName(String rawContactID, Context context) {

        try {
            String[] selectionArgs = {rawContactID, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};

            Cursor companyNameCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", selectionArgs, null);

            if(companyNameCursor==null)
                return null;

            String companyName = null;
            if(companyNameCursor.moveToFirst())
                companyName = companyNameCursor.getString(companyNameCursor.getColumnIndex(COL_COMPANY));

            companyNameCursor.close();

            return companyName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //format single line
    public String getDefFormatedNumber(Context context, ContactClass cc){
        String number = cc.getDefNumber();
        if (!numbersManager.isInternationalNumber(cc.getDefNumber())) {
                CountryCodeClass defCountry = countriesManager.getDefaultCountry(context);
                if (defCountry!=null) {
                    number = "+" + defCountry.getPrefix() + numbersManager.getNationalNumber(number,context);
                }
        }
        number = numbersManager.formatNumber(number);
        return number;
    }

    // Retrieve all required contact details by ID given from contact picker
    public ContactClass getContactDetailsById(final long contactID, Context context) {
        ContactClass localContactClass = new ContactClass();

        if (!readPermissionGranted(context)) {
            FirebaseCrashlytics.getInstance().log("Contacts permissions not granted");
            return localContactClass;
        }

        String[] projection = {COL_DISPLAY_NAME, COL_NUMBER, COL_CONTACT_ID, COL_TYPE, COL_LABEL};
        String args[] = {String.valueOf(contactID)};
        Cursor contactDetailsCursor = context.getContentResolver().query(PHONE_URI, projection, COL_CONTACT_ID + " = ?",
                args, null);

        if(contactDetailsCursor==null || contactDetailsCursor.getCount() == 0) {
            FirebaseCrashlytics.getInstance().log("Cursor is null");
            if (contactDetailsCursor != null)
                contactDetailsCursor.close();
            return localContactClass;
        }

        while (contactDetailsCursor.moveToNext()) {

            String number = contactDetailsCursor.getString(contactDetailsCursor.getColumnIndex(COL_NUMBER));
            String contactName = contactDetailsCursor.getString(contactDetailsCursor.getColumnIndex(COL_DISPLAY_NAME));

            // These three lookups depend only on the contact id, yet they run for every phone row.
            // Their results are used only while the name is still null.
            String rawContactID = getRawContactId(String.valueOf(contactID), context);
            String contactCompany = getCompanyName(rawContactID, context);
            String contactEmail = getContactEmail(context, String.valueOf(contactID));

            // Reads TYPE and LABEL from the current row, which is why both columns are in the
            // projection above.
            String number_type = getContactNumberType(contactDetailsCursor, context);

            // A null name marks that no row has been used yet, so the ContactClass and its
            // injected dependencies are created once.
            if(localContactClass.getName() == null){
                localContactClass = new ContactClass(contactName, contactID, contactCompany, contactEmail);
                localContactClass.injectDependencies(context);
            }

            localContactClass.addInNumbersList(new ContactNumberClass(number, number_type));

        }

        contactDetailsCursor.close();

        return localContactClass;
    }

    /**
     * getContactIdByNumber returns 0 both for no match and for missing permission. Either way the
     * caller gets an empty ContactClass instead of a query by id 0.
     */
    public ContactClass getContactDetailsByNumber(String number, Context context) {
        long contactId = getContactIdByNumber(number, context);
        if (contactId == 0){
            Log.d(TAG, "ContactId is 0.");
            return new ContactClass();
        }
        return getContactDetailsById(contactId, context);
    }

    /**
     * Returns null for a null or empty number. When the address-book lookup yields no numbers
     * list, the name saved with a speed dial for that number is used instead.
     */
    public String getContactName (String number, Context context){
        String name = null;
        if (number!=null && number.length()!=0){
            ContactClass contact = getContactDetailsByNumber(number, context);
            if (contact.getNumbersList()==null){
                name = speedDialsManager.getNameFromSpeedDial(number, context);
            } else
                name = contact.getName();
        }

        return name;
    }

    /**
     * On the first call, or after the map was cleared, builds the map from every phone row while
     * holding the shared lock. The lock makes concurrent callers wait for the finished map. The
     * query number is only cleaned, not reformatted, so it matches when it cleans to the same key
     * as a stored entry. The result is 0 for no permission, no phone rows or no match.
     */
    public long getContactIdByNumber(String number, Context context){
        long contactId = 0;

        if (!readPermissionGranted(context))
            return 0;

        synchronized (syncroniseFormattedNumbersList) {
            if (formattedNumbersList == null) {
                formattedNumbersList = new HashMap<>();

                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                };
                String formattedNumber;

                Cursor cursor = context.getContentResolver().query(PHONE_URI, projection,null, null, null);
                // The map has already been replaced by an empty one. It stays in place, so later
                // calls answer 0 without querying until something clears it.
                if (cursor == null || cursor.getCount() == 0) {
                    if (cursor != null)
                        cursor.close();
                    return 0;
                }

                while (cursor.moveToNext()) {
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(COL_NUMBER));
                    contactId = cursor.getLong(cursor.getColumnIndex(COL_CONTACT_ID));
                    CountryCodeClass pdc = null;
                    PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

                    // An international number takes the country found from its own prefix. A match
                    // with an empty name counts as not found, and the number is then stored only
                    // cleaned. Other numbers are formatted for the default country.
                    if (numbersManager.isInternationalNumber(phoneNumber)) { //For international numbers - find their prefix. If not found, don't do anything
                        pdc = countriesManager.getCountryByNumber(phoneNumber, context);
                        if (pdc != null && !pdc.getName().equals("")) {

                        } else {
                            pdc = null;
                        }
                    } else { //If it's not international number - use the current pdc
                        pdc = countriesManager.getDefaultCountry(context);
                    }

                    if (pdc != null) { //Format the number
                        try {
                            String prefix = numbersManager.getInternationalPrefix(phoneNumber);
                            Phonenumber.PhoneNumber parsedNumber;
                            // libphonenumber's INTERNATIONAL format looks like "+44 7700 900123".
                            // Removing "+" leaves "44 7700 900123", the number's own dialing
                            // prefix goes in front, and cleanNumber below turns it into the key.
                            // The lookup side uses the same cleanNumber.
                            parsedNumber = phoneUtil.parse(numbersManager.cleanNumber(phoneNumber), pdc.getCode());
                            phoneNumber = prefix + phoneUtil.format(parsedNumber,
                                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replaceAll("[+]", ""); //Format number with the pdc
                        } catch (NumberParseException ignored) { //Keep the unformatted number
                        }
                    }

                    formattedNumber = numbersManager.cleanNumber(phoneNumber);

                    // Writing the last row's id for a shared key means a number stored under two
                    // contacts resolves to whichever row the provider returned later.
                    formattedNumbersList.put(formattedNumber, String.valueOf(contactId));
                }
                cursor.close();
            }

            number = numbersManager.cleanNumber(number);
            if (formattedNumbersList.containsKey(number)){
                contactId = Long.parseLong(formattedNumbersList.get(number));
            } else
                contactId = 0;
        }
        return contactId;
    }

    /**
     * Matches the stored NUMBER text exactly, without cleaning or formatting. A number saved with
     * spaces or a different prefix is therefore not found, and the result is 0.
     */
    public long getSimpleContactIdByNumber(String number, Context context){
        long contactId = 0;

        if (!readPermissionGranted(context))
            return 0;

        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        };

        String[] selectionArgs = {number};

        // The argument is matched against the NUMBER column. When several rows match, the last
        // row's contact id is returned.
        Cursor cursor = context.getContentResolver().query(PHONE_URI, projection,
                ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", selectionArgs, null);

        if (cursor == null || cursor.getCount() == 0)
            return 0;

        while (cursor.moveToNext()) {
            contactId = cursor.getLong(cursor.getColumnIndex(COL_CONTACT_ID));
        }
        cursor.close();

        Log.d(TAG, "getSimpleContactIdByNumber: contactID is - " + contactId);
        return contactId;
    }

    /**
     * PhoneLookup's filter URI lets the provider match variants of the same number, so no local
     * formatting is needed. The number is URL-encoded because it becomes a path segment. When
     * several contacts match, the last row's id is returned, and 0 when none match.
     */
    public static int getContactIDFromNumber(String contactNumber, Context context) {
        String formattedNumber = Uri.encode(contactNumber);
        int phoneContactID = 0;
        Cursor contactLookupCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, formattedNumber), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();
        Log.d(TAG, "getContactIDFromNumber: contactID is - " + phoneContactID);
        return phoneContactID;
    }

    /** Set the country for the contact's default number, falling back to the given default country if not found**/
    public ContactClass setDefaultCountry(ContactClass contact, CountryCodeClass defCountry, Context context){
        CountryCodeClass country = defCountry;
        boolean international = false;

        if (numbersManager.isInternationalNumber(contact.getDefNumber())) {
            country = countriesManager.getCountryByNumber(contact.getDefNumber(), context);

            if (country == null || country.getFlag().equals("blank")) {//Can't find country by the given number
                country = defCountry;
            } else
                international = true;
        }

        contact.setInternationalNumber(international);
        contact.setDefCountry(country);
        return contact;
    }

    // Get contact number type
    public String getContactNumberType(Cursor cursor, Context context) {

        // numberType tells if the contact phone number
        // is mobile, home, work or other type. Mobile
        // is also called cell phone.

        int numberType = cursor.getInt(
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

        String numberTypeString;
        switch(numberType) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                numberTypeString = context.getString(R.string.phone_type_home);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                numberTypeString = context.getString(R.string.phone_type_main);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                numberTypeString = context.getString(R.string.phone_type_mobile);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                numberTypeString = context.getString(R.string.phone_type_work);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                numberTypeString = context.getString(R.string.phone_type_work_fax);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                numberTypeString = context.getString(R.string.phone_type_home_fax);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                numberTypeString = context.getString(R.string.phone_type_pager);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                numberTypeString = context.getString(R.string.phone_type_other);
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                numberTypeString = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.LABEL));
                break;
            default:
                numberTypeString = context.getString(R.string.phone_type_other);
                break;
        }
        return numberTypeString;
    }

    //format one number list
    public ArrayList<ContactNumberClass> formatNumbersList (ArrayList<ContactNumberClass> usetList, Context context){
        ArrayList<ContactNumberClass> list = new ArrayList<>();
        if (usetList == null)
            return list;

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber parsedNumber;

        CountryCodeClass defCountry= countriesManager.getDefaultCountry(context);
        CountryCodeClass country;
        String prefix;

        for(ContactNumberClass cnc:usetList){
            country = defCountry;

            // Only a number whose prefix resolves to a country with a non-empty name is marked
            // international and formatted with that country. Otherwise the default country is
            // used.
            if (numbersManager.isInternationalNumber(cnc.getNumber())) { //For international numbers - find their prefix. If not found, use the default country
                country = countriesManager.getCountryByNumber(cnc.getNumber(), context);
                if (country != null){ //Make sure that we found a real country by the prefix of the number
                    if (!country.getName().equals("")) {
                        cnc.setInternational(true);
                    } else {
                        country = defCountry;
                        cnc.setInternational(false);
                    }
                } else
                    country = defCountry;
            }
            try {
                prefix = numbersManager.getInternationalPrefix(cnc.getNumber());
                // With a null region, libphonenumber accepts only numbers that carry their own
                // country code and otherwise throws. The catch below then keeps the raw number.
                parsedNumber = phoneUtil.parse(numbersManager.cleanNumber(cnc.getNumber()), country != null ? country.getCode() : null);
                cnc.setFormattedNumber(prefix + phoneUtil.format(parsedNumber,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).replaceAll("[+]", ""));
                cnc.setLocalNumber(String.valueOf(parsedNumber.getNationalNumber()));
                cnc.setPrefix ("+" + parsedNumber.getCountryCode() + " ");
            } catch (NumberParseException e) {
                cnc.setInternational(true);
                cnc.setFormattedNumber(cnc.getNumber());
            }
            cnc.setCountry(country);
            cnc.setCall_rate("");
            cnc.setSms_rate("");

            list.add(cnc);
        }
        return list;
    }

    /**
     * Picasso resolves a contacts content URI to the contact's photo and crops it to a circle. The
     * same default face serves as placeholder and as error image. bigSize picks the larger or
     * smaller drawable.
     */
    public void displayProfileImage(long contactId, ImageView view, boolean bigSize, Context context){
        int defImage;
        if (bigSize)
            defImage = R.drawable.default_contact_face;
        else
            defImage = R.drawable.default_contact_face_small;

        Uri uri = ContentUris.withAppendedId(CONTACTS_URI, contactId);
        Picasso.get()
                .load(uri)
                .transform(new CircleTransform())
                .fit()
                .placeholder(defImage)
                .error(defImage)
                .into(view);
    }

    /**
     * Shows the default-country banner as soon as one number is not international and a default
     * country exists. The banner reads the explanation string followed by the country name and a
     * period. Otherwise, including when there is no default country, the view is hidden.
     */
    public void displayDefaultCountryView(ArrayList<ContactNumberClass> list, RelativeLayout view, Context context){
        CountryCodeClass defCountry= countriesManager.getDefaultCountry(context);

        for(ContactNumberClass cnc:list){
            if (!cnc.isInternational()) {
                if (defCountry == null)
                    continue;
                String defCountryIntro = context.getString(R.string.default_country_contact_explanation)+defCountry.getName()+".";
                TextView defCountryTxt = view.findViewById(R.id.dc_text);
                defCountryTxt.setText(defCountryIntro);
                view.setVisibility(View.VISIBLE);
                return;
            }
        }
        view.setVisibility(View.GONE);
    }

    public void contactsPermissionsResult (int requestCode, int[] grantResults, Activity activity){

        String nextUpdateTask;

        // Other request codes are ignored entirely, and no message is sent.
        if (requestCode == REQUEST_CONTACTS) { // Request for read/write contact permission.

            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, activity.getString(R.string.contacts_permission_granted), Toast.LENGTH_LONG).show();
                // Now that contacts are readable, stored call-log entries are revisited. Those
                // saved with contact id "0" had no linked contact and are matched against the
                // address book.
                List<CallLog> recents_from_db = mRepository.getAllCallLogs();
                if (recents_from_db.size() > 0) {
                    for (CallLog recent_number : recents_from_db) {
                        if (recent_number.getContactId().equals("0")) {
                            String contact_number = recent_number.getNumber();
                            // Uses the provider's PhoneLookup match instead of the cached number
                            // map.
                            int contactId = getContactIDFromNumber(contact_number, activity);

                            if (contactId != 0) {
                                String contact_name = getContactDetailsById(contactId, activity).getName();
                                Log.d(TAG, "contactsPermissionsResult: Name is - " + contact_name);
                                CallLog updated_recent_number = new CallLog(recent_number.getId(), recent_number.getRecentCallId(), recent_number.getNumber(),
                                        recent_number.getDisplayedNumber(), contact_name, String.valueOf(contactId), recent_number.getCountry(),
                                        recent_number.getFlag(), recent_number.getCallType(), recent_number.getDuration(),
                                        recent_number.getStartDate(), recent_number.getCount(), recent_number.getAccess_number());

                                // The stored entry is updated by its number with the contact's
                                // name and id.
                                mRepository.updateCallLogByNumber(recent_number.getNumber(), contact_name, String.valueOf(contactId));
                            }
                        }
                    }
                }

                writeLog.printLog(activity, "Read contact permission granted!", ManageContacts.class) ;
                nextUpdateTask = "loadAdapter";
            } else {
                // Permission request was denied.
                if(ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)){
                    nextUpdateTask = "rational";
                } else {
                    nextUpdateTask = "settings";
                }

            }

            // The screen reacts only if its handler is registered; otherwise the result is
            // dropped.
            if (BaseContactsList.handler != null) {
                Message msg = Message.obtain(BaseContactsList.handler, UPDATE_CONTACTS_SCREEN, nextUpdateTask);
                msg.sendToTarget();
            }
        }

    }

    /**
     * The map is cleared before editing, since the edit may change numbers. The extra asks the
     * contacts editor to close once saving finishes and return to this app.
     */
    public void openEditContactScreen(long contactID, Activity activity){
        synchronized (syncroniseFormattedNumbersList) {
            formattedNumbersList = null;
        }

        Intent editContactIntent = new Intent(Intent.ACTION_EDIT);
        Uri editContactUri = ContentUris.withAppendedId(CONTACTS_URI, contactID);
        editContactIntent.setData(editContactUri);
        editContactIntent.putExtra("finishActivityOnSaveCompleted", true);

        activity.startActivity(editContactIntent);
    }

    /**
     * A new contact opens an insert screen for a raw contact. Otherwise insert-or-edit with the
     * contact item type lets the user add the number to an existing contact. Either way the number
     * is prefilled, and the map is cleared because the address book may change.
     */
    public void openAddNewContactScreen (String number, boolean newContact, Activity activity){
        String action;
        String mimeType;

        synchronized (syncroniseFormattedNumbersList) {
            formattedNumbersList = null;
            if (newContact) {
                action = Intent.ACTION_INSERT;
                mimeType = ContactsContract.RawContacts.CONTENT_TYPE;
            } else {
                action = Intent.ACTION_INSERT_OR_EDIT;
                mimeType = ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            }
        }

        Intent addNewContactIntent = new Intent(action);
        addNewContactIntent.setType(mimeType);
        addNewContactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        addNewContactIntent.putExtra("finishActivityOnSaveCompleted", true);

        activity.startActivityForResult(addNewContactIntent, REQUEST_CONTACTS);
    }

    /**
     * Returns the NUMBER column of the first row behind the given URI, such as a phone picker
     * result, or an empty string when there is no cursor or no row.
     */
    public String getPhoneNumberFromUri(Uri contactData, Context context){
        String number = "";
        Cursor cursor = context.getContentResolver().query(contactData, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                number = cursor.getString(cursor.getColumnIndex(COL_NUMBER));
            }
            cursor.close();
        }
        return number;
    }

    /**
     * Builds a contact URI from the cached lookup, or returns null when no contact has the number
     * or permission is missing.
     */
    public Uri getContactUriByNumber (String number, Context context){
        Uri contactUri = null;
        long contactId = getContactIdByNumber(number, context);

        if (contactId == 0)
            return null;

        contactUri = ContentUris.withAppendedId(CONTACTS_URI, contactId);
        return contactUri;
    }

    /**
     * Rebuilds the app-owned entries in the address book. First all raw contacts of the app's
     * account are deleted, and the method stops if that fails. The number map is then cleared, and
     * every phone row, sorted by name, is read and copied by addAppLinkInNativeDialer.
     */
    public void updateNativeAddressBookContacts(Context context) {

        if (!writePermissionGranted(context))
            return;

        final ContentResolver resolver = context.getContentResolver();

        if (!deleteAppLinksInNativeAddressBook(resolver, context))
            return;

        synchronized (syncroniseFormattedNumbersList) {
            formattedNumbersList = null;
        }

        String[] projections = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE
        };

        String selection = null;
        String sortOrder = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
        Uri lookupContentUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Cursor addressBookCursor = resolver.query(
                lookupContentUri,
                projections,    //projections request the incoming colum names back. Keep the size as minimum.
                selection,      //no selection, all rows are returned
                null,  //selection args
                sortOrder);     //how to sort the result

        if (addressBookCursor == null || addressBookCursor.getCount() == 0) {
            if (addressBookCursor != null)
                addressBookCursor.close();
            return;
        }

        addAppLinkInNativeDialer(addressBookCursor, resolver, context);

        addressBookCursor.close();
    }

    /**
     * For each row with a name and an international number, adds four inserts. The first creates a
     * raw contact under the app's account, and the next three attach a name, a phone number and a
     * link row with the app's own MIME type. A row is skipped when its cleaned number equals the
     * previous kept row's number. Since rows are sorted by name, this drops repeats that sit next
     * to each other.
     */
    private void addAppLinkInNativeDialer(Cursor addressBookCursor, ContentResolver resolver, Context context) {
        ArrayList<ContentProviderOperation> cpo = new ArrayList<>();
        Uri lookupContentUri = ContactsContract.Data.CONTENT_URI;
        String previousNumber = "";

        while (addressBookCursor.moveToNext()) {
            final String contactName = addressBookCursor.getString(addressBookCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            final String phoneNumber = addressBookCursor.getString(addressBookCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            int phoneNumberType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            try {
                // A missing TYPE makes parseInt throw on null, so such rows keep the mobile type.
                final String _temp = addressBookCursor.getString(addressBookCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                phoneNumberType = Integer.parseInt(_temp);
            } catch (NumberFormatException nfe) {
                //keep the default type when the value is missing or not a number
            }

            if (contactName == null || phoneNumber == null || !numbersManager.isInternationalNumber(phoneNumber))
                continue;

            String currentNumber = numbersManager.cleanNumber(phoneNumber);

            if (currentNumber.equals(previousNumber))
                continue;

            // The raw contact insert is appended next, so its position in this batch is the
            // current size. The three data inserts refer back to that position to get the new raw
            // contact id.
            int rawContactIdBackReference = cpo.size();

            // Each kept number adds exactly four operations starting from zero, so the size
            // reaches exactly 100 after 25 numbers. The 26th number flushes the batch and starts
            // at index 0. Back references only point inside the batch passed to applyBatch, which
            // is why the index is reset with the new list.
            if (rawContactIdBackReference == 100) { //Apply the pending operations in batches of 100

                applyContactsBatch(cpo, resolver);

                cpo = new ArrayList<>();
                rawContactIdBackReference = 0;
            }
            if (true) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, context.getString(R.string.app_name))
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, context.getString(R.string.sync_account_type))
                        .withYieldAllowed(true);
                cpo.add(builder.build());
            }

            if (true) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(lookupContentUri)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdBackReference)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contactName);
                cpo.add(builder.build());
            }
            if (true) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(lookupContentUri)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdBackReference)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneNumberType);
                cpo.add(builder.build());
            }

            if (true) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(lookupContentUri)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdBackReference)
                        .withValue(ContactsContract.Data.MIMETYPE, context.getString(R.string.native_dialer_call)) //Native Dialer link mimetype
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                        .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, "Voice Call " + phoneNumber);
                cpo.add(builder.build());
            }
            previousNumber = currentNumber;
        }
        // Applies whatever is left after the last full batch, which can be an empty list.
        applyContactsBatch(cpo, resolver);
    }

    /**
     * A failed batch is recorded to Crashlytics and skipped. The caller goes on with the next
     * batch, and nothing is retried.
     */
    private void applyContactsBatch(ArrayList<ContentProviderOperation> cpo, ContentResolver resolver) {
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, cpo);
        } catch (Exception e) {
            String errorMessage = e.toString();
            FirebaseCrashlytics.getInstance().recordException(new Exception("Can't add link to native contact. Error: " + errorMessage));
        }
    }

    /**
     * Deletes raw contacts matching either the app's account name or its account type, then
     * notifies observers of the raw contacts URI. It returns false only for IllegalStateException,
     * and any other exception reaches the caller.
     */
    private boolean deleteAppLinksInNativeAddressBook(ContentResolver resolver, Context context) {
        try {
            final String uriCondition = ContactsContract.RawContacts.ACCOUNT_NAME + " = ? OR " + ContactsContract.RawContacts.ACCOUNT_TYPE + "= ?";
            resolver.delete(ContactsContract.RawContacts.CONTENT_URI, uriCondition, new String[]{context.getString(R.string.app_name), context.getString(R.string.sync_account_type)});
            resolver.notifyChange(ContactsContract.RawContacts.CONTENT_URI, null);
            return true;
        } catch (IllegalStateException ise) {
            return false;
        }
    }
}
