/*
 * A WorkManager worker that gets an ApiCallsRef and an ApiRepository from the application's Hilt
 * singleton graph when it is constructed. doWork then hands this worker, with those two
 * dependencies, to v7.b_2, which runs the calls.
 */
package com.melnerio.workers;

import A8.j;

import K8.A_2;
import K8.I_2;

import N4.b_2;

import X0.g_2;
import X0.o_2;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melnerio.retrofit.ApiCallsRef;

import com.melnerio.workers.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import repository.ApiRepository;

import app.SingletonComponentImpl;

public final class ApiCallsWorker extends Worker {

    public final Context context;
    public final ApiCallsRef apiCallsRef;
    public final ApiRepository apiRepository;

    public ApiCallsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        j.f("context", context);
        j.f("workerParameters", workerParameters);

        this.context = context;

        // WorkManager constructs the worker with only a context and parameters, so Hilt cannot
        // inject into the constructor; the worker fetches its dependencies from the singleton
        // graph through the entry point instead. The cast works only because the generated
        // component implements WorkerEntryPoint.
        SingletonComponentImpl repositoryModule = (SingletonComponentImpl) (WorkerEntryPoint) b_2.m(context, WorkerEntryPoint.class);

        ApiCallsRef callsRef = (ApiCallsRef) repositoryModule.apiCallsRefProvider.get();
        apiCallsRef = callsRef;

        ApiRepository repositoryImpl = (ApiRepository) repositoryModule.apiRepositoryProvider.get();
        apiRepository = repositoryImpl;

    }

    @Override
    public final o_2 doWork() {
        // Runs the API calls in a background coroutine and reports success right away
        A_2.r(A_2.b(I_2.b), null, new v7.b_2(this, null), 3);

        return new o_2(g_2.c);
    }

    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface WorkerEntryPoint {

    }
}
