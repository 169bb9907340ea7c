/*
 * OkHttp interceptor that adds a Basic Authorization header and a User-Agent from Useful to every
 * outgoing request before passing it down the chain. The password is picked by the api_path string
 * resource, and Useful is injected in the constructor, so it is set before OkHttp can call
 * intercept.
 */
package com.melnerio.retrofit;

import android.content.Context;
import android.util.Base64;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.tools.Useful;
import com.pingo.ui.R;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InterceptorForHeaders implements Interceptor {

    @Inject Useful useful;
    private final Context context;

    InterceptorForHeaders(Context context) {

        this.context = context;
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String credentials = encodeCredentialsForBasicAuthorization();
        // Base64.DEFAULT wraps long output and ends with a newline, which OkHttp rejects in a
        // header value, so both line-break characters are stripped.
        credentials = credentials.replace("\n", "");
        credentials = credentials.replace("\r", "");
        final Request authenticatedRequest = chain.request().newBuilder()
                .addHeader("Authorization", credentials)
                .addHeader("User-Agent", useful.getUserAgent(context))
                .build();

        return chain.proceed(authenticatedRequest);
    }

    private String encodeCredentialsForBasicAuthorization() {
        final String apiKey = "android";
        final String apiPass;
        String api_path = context.getResources().getString(R.string.api_path);

        // Only an exact match of mvno_api.php selects the first password; any other api_path uses
        // the second.
        if (api_path.equals("mvno_api.php")) {
            apiPass = "YOUR_MVNO_API_PASSWORD";
        } else {
            apiPass = "YOUR_API_PASSWORD";
        }

        final String userAndPassword = apiKey + ":" + apiPass;
        return "Basic " + Base64.encodeToString(userAndPassword.getBytes(), Base64.DEFAULT);
    }
}
