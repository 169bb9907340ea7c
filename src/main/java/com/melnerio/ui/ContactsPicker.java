/*
 * Hosts ContactsPickerFragment in an activity with an up button and a contacts title. onCreate
 * reads the multipleChoice extra into a static flag, which onPrepareOptionsMenu checks before
 * adding an action item. The fragment handles the up and add items and sets the result. onStart
 * and onStop adjust MainActivity's shared activity counter as a pair, and permission results are
 * passed to ManageContacts.
 */
package com.melnerio.ui;

import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;

import javax.inject.Inject;

public class ContactsPicker extends AppCompatActivity {

    @Inject
    ManageContacts contactsManager;
    @Inject
    GtmUtils gtmUtils;

    /**
     * Static, so it is shared by all instances. An intent with no extras resets it to false.
     */
    public static boolean multipleChoice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_parent);
        DaggerBuilder.getDaggerComponent(this).inject(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.contacts);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, new ContactsPickerFragment());
        ft.commit();

        // commit() only schedules the transaction, so this flag is set before the fragment builds
        // its views.
        multipleChoice = getIntent().getBooleanExtra("multipleChoice", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop, so this activity adds one to the counter only while
        // it is started.
        MainActivity.activities++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        gtmUtils.pushOpenScreenEvent(this, "contacts_picker_list");
    }

    @Override
    public void onRequestPermissionsResult(final int permissionCode,
                                           @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        contactsManager.contactsPermissionsResult(permissionCode, grantResults, this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // onPrepareOptionsMenu runs each time the menu is shown, and the findItem check keeps the
        // item from being inflated twice. Without multipleChoice no item is added, so the menu
        // offers nothing to confirm.
        if (multipleChoice && menu.findItem(R.id.menu_item) == null) {
            getMenuInflater().inflate(R.menu.menu_action, menu);
            menu.findItem(R.id.menu_item).setTitle(getString(R.string.btn_add));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.activities--;
    }
}
