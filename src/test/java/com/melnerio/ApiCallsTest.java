/*
 * Logs in through ApiCalls with a request built the way the app builds it. It then fetches
 * provisioning with the session token that the login returned and checks the SIP account fields.
 * ApiCalls comes from the Dagger component of a bare Activity. blockingFirst makes each call wait
 * for its first emitted result.
 */
package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.model.AuthenticateInfo;
import com.melnerio.model.AuthenticationInfo;
import com.melnerio.model.ProvisioningInfo;
import com.melnerio.model.RequestGeneral;
import com.melnerio.model.SocialAccountInfo;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The app's ApiCalls against the API stand-in: a login gives a session, and getProvisioning the
 * line's SIP account for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    private Activity activity;
    private ApiCalls apiCalls;

    @Before
    public void setUp() throws Exception {
        // Resets the app's statics and serves fresh data, so this test sees no other test's
        // changes.
        AppHost.before();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        apiCalls = DaggerBuilder.getDaggerComponent(activity).getApiCalls();
    }

    /** The authenticateWithPass request, built as SocialLoginActivity.authenticate builds it. */
    static RequestGeneral logInRequest(Activity activity, String id, String password) {
        // The parameters are positional and must keep this order: id, password, language, app
        // info, store id, account type, social app id, token. A fresh SocialAccountInfo supplies
        // its default type and token.
        Useful useful = DaggerBuilder.getDaggerComponent(activity).getUseful();
        SocialAccountInfo accountInfo = new SocialAccountInfo();
        ArrayList<Object> params = new ArrayList<>();
        params.add(id);
        params.add(password);
        params.add("en");
        params.add(new AuthenticateInfo(activity.getString(R.string.app_name), useful.getAppVersionName(activity), "android"));
        params.add(useful.getStoreId(activity));
        params.add(accountInfo.getType());
        params.add(useful.getSocialLoginAppID(accountInfo.getType(), activity));
        params.add(accountInfo.getToken());
        return new RequestGeneral("authenticateWithPass", params);
    }

    @Test
    public void logInGivesASessionWhoseProvisioningIsTheLinesSipAccount() {
        AuthenticationInfo login = apiCalls.authenticate(ApiCalls.MOBILE_API,
                logInRequest(activity, "alice@example.com", "alice-pass-1"), activity).blockingFirst();
        assertEquals("successful", login.getStatus());
        String token = login.getSessionToken();
        // The token must be non-empty, because the provisioning call below uses it.
        assertFalse(token.isEmpty());
        // The login answer already carries provisioning info; its username is checked against the
        // one getProvisioning returns below.
        assertEquals("12025550101", login.getProvisioningInfo().getUsername());

        // Uses the token from this login, so it checks the session the server issued just now.
        ProvisioningInfo sip = apiCalls.getProvisioning(token, 0, activity).blockingFirst();
        assertEquals("12025550101", sip.getUsername());
        assertEquals("sip-secret-0101", sip.getPassword());
        assertEquals("sip.voip.example", sip.getDomain());
        // Proxy and transport are checked only for presence, not for their values.
        assertNotNull(sip.getProxy());
        assertNotNull(sip.getTransport());
    }
}
