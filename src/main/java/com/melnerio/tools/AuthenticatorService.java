/*
 * An Android Service that creates an Authenticator on creation and hands that object's binder to
 * any client that binds. getAccount builds an Account from the app name and sync account type
 * string resources.
 */
package com.melnerio.tools;

import android.accounts.Account;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pingo.ui.R;

public class AuthenticatorService extends Service {

    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        mAuthenticator = new Authenticator(this);
    }

    public static Account getAccount(Context context) {
        final String accountName = context.getString(R.string.app_name);
        final String accountType = context.getString(R.string.sync_account_type);
        return new Account(accountName, accountType);
    }

    /**
     * The system runs onCreate before onBind, so mAuthenticator is already set here.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    @Override
    public void onDestroy() { super.onDestroy(); }
}
