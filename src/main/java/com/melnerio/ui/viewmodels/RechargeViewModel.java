/*
 * Exposes recharge data from RechargeRepository.flow as one observable field, which is built once
 * in the constructor and never reassigned.
 */
package com.melnerio.ui.viewmodels;

import N8.x_2;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.n_2;

import storage.RechargeRepository;

import r8.l_2;

public final class RechargeViewModel extends ViewModel {

    public final i_2 rechargeResult;

    public RechargeViewModel(Application app, RechargeRepository repository) {
        super();

        l_2 coroutineContext = l_2.q;
        x_2 realtime = repository.flow;
        i_2 liveData;

        liveData = c0_2.k(coroutineContext, 5000L, new n_2(realtime, null));
        // Seed the live data with the flow's current value
        if (q.a_2.q().q_3.r()) {
            // Both branches pass the same realtime.d() value; the result of q.a_2.q().q_3.r() only
            // decides whether liveData.j or liveData.h receives it.
            liveData.j(realtime.d());
        } else {
            liveData.h(realtime.d());
        }
        this.rechargeResult = liveData;
    }
}
