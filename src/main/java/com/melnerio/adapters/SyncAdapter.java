/*
 * Runs the contact sync when the platform triggers it. It refreshes the native address book
 * contacts through the contacts manager and reports how long that took as a sync event. If the
 * sync is canceled, it reports a custom event instead. The injected fields are filled in the
 * constructor, before any sync runs.
 */
package com.melnerio.adapters;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    @Inject
    ManageContacts contactsManager;
    @Inject
    GtmUtils gtmUtils;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);

        // DI
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {

        long startTime = System.currentTimeMillis();
        contactsManager.updateNativeAddressBookContacts(getContext());
        long endTime = System.currentTimeMillis();

        // The duration is truncated to whole seconds, so a 900 ms sync reports 0.
        long sec = TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);

        gtmUtils.pushSyncEvent(getContext(), sec);
    }

    @Override
    public void onSyncCanceled() {

        gtmUtils.pushCustomEvent("ContactsSyncCanceled", getContext());
    }
}
