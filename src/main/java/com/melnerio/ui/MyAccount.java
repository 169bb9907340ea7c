/*
 * Wraps a pjsua2 Account, keeping its AccountConfig in cfg and forwarding each registration
 * change's code, reason and expiration to MyApp.observer, ignoring null notices.
 */
package com.melnerio.ui;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.OnRegStateParam;

class MyAccount extends Account {
    public AccountConfig cfg;

    MyAccount(AccountConfig config) {
        super();
        cfg = config;
    }

    @Override
    public void onRegState(OnRegStateParam prm) {
        if(prm != null) {
            MyApp.observer.notifyRegState(prm.getCode(), prm.getReason(), prm.getExpiration());
        }
    }

}
