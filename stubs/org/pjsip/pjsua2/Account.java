// Stand-in for org.pjsip.pjsua2.Account (pjsua2, the Java binding of the native PJSIP stack, which
// no registry here serves). A SIP account of the Endpoint: created from an AccountConfig, and,
// when that names a registrar, registered there. There is no registrar to ask here, so this
// stand-in answers as one would: 200 OK with a 300-second expiry when the account has credentials
// (a user name and a password), 401 Unauthorized when it has none. The answer reaches onRegState
// on the library's worker thread, a moment after create, modify or a network change.
package org.pjsip.pjsua2;

public class Account {
    private volatile AccountConfig cfg;

    public Account() {
    }

    public void create(AccountConfig cfg) throws Exception {
        Endpoint ep = Endpoint.current();
        this.cfg = cfg;
        ep.addAccount(this);
        register(ep);
    }

    /** Takes the new settings and registers again. */
    public void modify(AccountConfig cfg) throws Exception {
        this.cfg = cfg;
        register(Endpoint.current());
    }

    /** The registrar's answer; overridden by the application. */
    public void onRegState(OnRegStateParam prm) {
    }

    /** The registrar's answer arrives on the worker thread; none without a registrar. */
    void register(Endpoint ep) {
        if (cfg.getRegConfig().getRegistrarUri().isEmpty()) {
            return;
        }
        boolean credentials = false;
        for (AuthCredInfo cred : cfg.getSipConfig().getAuthCreds()) {
            if (!cred.getUsername().isEmpty() && !cred.getData().isEmpty()) {
                credentials = true;
            }
        }
        OnRegStateParam prm = credentials ? new OnRegStateParam(pjsip_status_code.PJSIP_SC_OK, 300)
                : new OnRegStateParam(pjsip_status_code.PJSIP_SC_UNAUTHORIZED, 0);
        ep.post(Endpoint.REGISTER_DELAY_MS, () -> {
            ep.log(3, "Account", cfg.getIdUri() + " registration: " + prm.getCode().swigValue() + " "
                    + prm.getReason() + ", expires " + prm.getExpiration());
            onRegState(prm);
        });
    }
}
