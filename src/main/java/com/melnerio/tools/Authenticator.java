/*
 * Account-manager authenticator that performs no operation. addAccount and confirmCredentials
 * return null, and the other five methods throw UnsupportedOperationException. The constructor
 * injects its dependencies through the Dagger component as soon as the superclass is built.
 */
package com.melnerio.tools;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.gtm.GtmUtils;

import javax.inject.Inject;

/**
 * Authenticator for the account that the contacts SyncAdapter syncs under. The account is added by
 * the app itself (Useful.createPeriodicSyncAccount) and has no credentials, so none of the
 * operations is supported.
 */
public class Authenticator extends AbstractAccountAuthenticator {

    @Inject
    GtmUtils gtmUtils;

    /**
     * super(context) has to run first, so injection follows it, and gtmUtils stays null until this
     * call returns.
     */
    public Authenticator(Context context) {
        super(context);

        // DI
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    /**
     * This returns null without calling response, so no account is created this way and the caller
     * gets no result Bundle.
     */
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        return null;
    }

    /**
     * Like addAccount, this returns null with no response call, since the account holds no
     * credentials to check.
     */
    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    /**
     * This throws instead of returning a token, because the account has no credentials to issue
     * one from.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        throw new UnsupportedOperationException();
    }
}
