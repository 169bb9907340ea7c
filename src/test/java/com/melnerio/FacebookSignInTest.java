package com.melnerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.facebook.login.LoginClient;
import com.melnerio.ui.CreateAccount;
import com.melnerio.ui.Login;
import com.melnerio.ui.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Signing in with Facebook, from the app's start to the screen the API's answer leads to.
 * The SDK's part is done here: its login screen hands back a successful login, and its Graph API
 * answers the app's "me" request with the person's profile (ShadowGraphRequest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FacebookSignInTest.ShadowGraphRequest.class, instrumentedPackages = {"com.facebook"})
public class FacebookSignInTest {

    /** What Facebook's Graph API would return for the person who logs in. */
    static final String PROFILE = "{\"id\":\"1000000000000005\",\"name\":\"Erin Example\","
            + "\"first_name\":\"Erin\",\"last_name\":\"Example\",\"email\":\"erin@example.com\"}";

    /**
     * The Graph API's part: a request for "me" is answered with the profile, any other with an error,
     * on the main thread as the SDK delivers its callbacks. No request leaves the machine.
     */
    @Implements(GraphRequest.class)
    public static class ShadowGraphRequest {
        static final List<GraphRequest> requests = new ArrayList<>();
        static String profile = PROFILE;

        @RealObject
        GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            requests.add(request);
            GraphRequest sent = request;
            new Handler(Looper.getMainLooper()).post(() -> {
                GraphResponse response;
                if ("me".equals(sent.getGraphPath())) {
                    try {
                        response = new GraphResponse(sent, null, profile, new JSONObject(profile));
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    response = new GraphResponse(sent, null, new FacebookRequestError(-1, "OAuthException", "not answered here"));
                }
                if (sent.getCallback() != null) {
                    sent.getCallback().onCompleted(response);
                }
            });
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        AppHost.before();
        ShadowGraphRequest.requests.clear();
        ShadowGraphRequest.profile = PROFILE;
    }

    @Test
    public void facebookSignInWithoutAccountOpensCreateAccountFilledFromProfile() throws Exception {
        // The host's part: Android creates the SDK's init provider from the merged manifest.
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.pingo.ui.FacebookInitProvider");
        Login login = AppHost.loginScreen();
        login.findViewById(R.id.fb_button).performClick();

        // The SDK's login screen was asked for, with the login request it is to answer.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(64206, asked.requestCode);
        Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(com.facebook.FacebookActivity.class.getName(), started.getComponent().getClassName());
        Bundle requestBundle = asked.intent.getBundleExtra("com.facebook.LoginFragment:Request");
        requestBundle.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = requestBundle.getParcelable("request");
        assertTrue(request.getPermissions().containsAll(Arrays.asList("public_profile", "email")));

        // The person logs in; the SDK's login screen hands back the token for the permissions granted.
        AccessToken token = new AccessToken("facebook-token-erin", FacebookSdk.getApplicationId(), "1000000000000005",
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result",
                LoginClient.Result.createTokenResult(request, token));
        shadowOf(login).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, result);

        // The app asks the Graph API for the profile, the API stand-in finds no account for the
        // token, and the app opens CreateAccount filled from the profile.
        CreateAccount create = (CreateAccount) AppHost.follow();
        GraphRequest me = ShadowGraphRequest.requests.stream()
                .filter(r -> "first_name,last_name,email".equals(r.getParameters().getString("fields")))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("me", me.getGraphPath());
        assertEquals("facebook-token-erin", me.getAccessToken().getToken());

        assertEquals("Erin", ((TextView) create.findViewById(R.id.ca_first_name)).getText().toString());
        assertEquals("Example", ((TextView) create.findViewById(R.id.ca_last_name)).getText().toString());
        assertEquals("erin@example.com", ((TextView) create.findViewById(R.id.ca_email)).getText().toString());
        assertEquals(View.GONE, create.findViewById(R.id.ca_password_layout_container).getVisibility());
        assertEquals(String.format(create.getString(R.string.couldn_t_find_account), "Facebook"),
                ((TextView) create.findViewById(R.id.ca_general_desc)).getText().toString());
        assertEquals("facebook", create.getIntent().getStringExtra("type"));
        assertEquals("facebook-token-erin", create.getIntent().getStringExtra("token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aProfileWithoutEmailLeavesNoEarlierPersonsEmail() throws Exception {
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.pingo.ui.FacebookInitProvider");
        // Someone else signed in with Google earlier in this process.
        com.melnerio.AbstractClasses.SocialLoginActivity.accountInfo.setEmail("gina@example.com");
        ShadowGraphRequest.profile = "{\"id\":\"1000000000000005\",\"first_name\":\"Erin\",\"last_name\":\"Example\"}";
        Login login = AppHost.loginScreen();
        login.findViewById(R.id.fb_button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(AppHost.app()).getNextStartedActivity();
        Bundle requestBundle = asked.intent.getBundleExtra("com.facebook.LoginFragment:Request");
        requestBundle.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = requestBundle.getParcelable("request");
        AccessToken token = new AccessToken("facebook-token-erin", FacebookSdk.getApplicationId(), "1000000000000005",
                request.getPermissions(), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        shadowOf(login).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent().putExtra(
                "com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));

        CreateAccount create = (CreateAccount) AppHost.follow();
        assertEquals("Erin", ((TextView) create.findViewById(R.id.ca_first_name)).getText().toString());
        assertEquals("", ((TextView) create.findViewById(R.id.ca_email)).getText().toString());
    }
}
