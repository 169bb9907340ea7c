package com.melnerio.ui;

import org.pjsip.pjsua2.pjsip_status_code;

/**
 * Receives the pjsua2 callbacks forwarded by MyAccount, MyCall and MyApp. Callbacks may arrive on
 * a library thread.
 */
public interface MyAppObserver {
    void notifyRegState(pjsip_status_code code, String reason, int expiration);

    void notifyCallState(MyCall call);

    void notifyChangeNetwork();
}
