package com.melnerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of every POST to the mobile API. The POSTs share one URL, so method alone tells the server
 * which call this is. params is serialized as its runtime type: a positional list or array, or
 * a request object such as RequestAuthenticate.
 */
public class RequestGeneral {
    @SerializedName("method")
    private String method;
    @SerializedName("params")
    private Object params;

    public RequestGeneral(String method, Object params) {
        this.method = method;
        this.params = params;
    }
}
