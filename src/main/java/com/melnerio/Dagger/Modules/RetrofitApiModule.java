package com.melnerio.Dagger.Modules;

import com.melnerio.retrofit.RetrofitApi;

import dagger.Provides;

@dagger.Module
public class RetrofitApiModule {
    /**
     * Unscoped. RetrofitApi keeps its own per-Context clients.
     */
    @Provides
    public RetrofitApi getRetrofitApi() {
        return new RetrofitApi();
    }
}
