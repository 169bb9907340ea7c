/*
 * Shows the user's speed dials in a RecyclerView and requests fresh ones when needed. onCreateView
 * injects dependencies, publishes a Handler in the static handler field and fills the list from
 * speedDialsManager.getAllSpeedDials. onResume starts a request only while the static
 * ManageSpeedDials.speed_dial_updated flag is false and the device is connected. The result
 * arrives as a SPEED_DIAL_LIST_UPDATED message, which hides the progress row and, when obj is
 * true, reloads the list.
 */
package com.melnerio.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.AbstractClasses.DraggableScreen;
import com.melnerio.AbstractClasses.TrackableScreen;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.SpeedDialAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.model.SpeedDialClass;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.ui.databinding.SpeedDialBinding;

import java.util.ArrayList;

import javax.inject.Inject;

public class SpeedDial extends Fragment implements Handler.Callback, TrackableScreen, DraggableScreen {
    /**
     * Static so other code can post to whichever SpeedDial view exists; onDestroyView clears it
     * only while it still points at this instance's ownHandler.
     */
    public static Handler handler;
    private Handler ownHandler;
    ViewGroup parent;
    RecyclerView speedDialsLV;
    RelativeLayout progressBarRL;
    Context mContext;

    private  SpeedDialBinding binding;

    private SpeedDialAdapter speedDialsAdapter;
    private ArrayList<SpeedDialClass> speedDialsList;

    @Inject
    Connectivity connectivity;

    @Inject
    ApiCalls apiCalls;

    @Inject
    GtmUtils gtmUtils;

    @Inject
    ManageSpeedDials speedDialsManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Falls back to getContext() when no context is passed. mContext has to be set here
        // because onCreateView injects with it.
        if(context != null) {
            mContext = context;
        } else {
            mContext = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SpeedDialBinding.inflate(inflater,container,false);
        View myView = binding.getRoot();

        speedDialsLV = binding.mainSdList;
        progressBarRL = binding.sdProgressBarContainer;
        parent = binding.speedDialRoot;

        DaggerBuilder.getDaggerComponent(mContext).inject(this);

        handler = ownHandler = new Handler(Looper.myLooper(), this);

        ContentLoadingProgressBar progressBar = myView.findViewById(R.id.sd_list_progress_bar);
        // Tints the loading spinner with colorPrimary by applying a SRC_IN colour filter to its
        // indeterminate drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

        // The adapter keeps this same list object, so loadAdapter refills it in place rather than
        // replacing it.
        speedDialsList  = new ArrayList<>();
        speedDialsAdapter = new SpeedDialAdapter(mContext,speedDialsList);

        speedDialsLV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        speedDialsLV.setLayoutManager(layoutManager);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), layoutManager.getOrientation());
        speedDialsLV.addItemDecoration(dividerItemDecoration);

        speedDialsLV.setAdapter(speedDialsAdapter);

        loadAdapter();

        return myView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending messages so that none reach handleMessage after the views are gone.
        ownHandler.removeCallbacksAndMessages(null);
        if (handler == ownHandler)
            handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateSpeedDialsList();
    }

    public void updateSpeedDialsList() {
        // The flag is set before the request starts, so later resumes skip the request. When the
        // device is offline or the list is already updated, the progress row is just hidden.
        if(!ManageSpeedDials.speed_dial_updated) {
            if(connectivity.isConnected(mContext)) {
                ManageSpeedDials.speed_dial_updated = true;

                progressBarRL.setVisibility(View.VISIBLE);
                speedDialsManager.getSpeedDials(getActivity());
            } else {
                progressBarRL.setVisibility(View.INVISIBLE);
            }
        } else {
            progressBarRL.setVisibility(View.INVISIBLE);
        }
    }

    public void loadAdapter() {
        // Skipped once the fragment is no longer added. getContext() can return null then.
        if(isAdded()) {
            speedDialsList.clear();
            speedDialsList.addAll(speedDialsManager.getAllSpeedDials(getContext()));


            speedDialsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case ManageSpeedDials.SPEED_DIAL_LIST_UPDATED:
                progressBarRL.setVisibility(View.INVISIBLE);
                // obj carries a boolean. Only true reloads the rows from speedDialsManager; false
                // keeps the current rows.
                if((boolean)message.obj) {
                    loadAdapter();
                }
                return true;
        }
        // Other message codes return false, so the Handler falls through to its own handleMessage.
        return false;
    }

    @Override
    public void onScreenView() {
        if (mContext == null) {
            mContext = getContext();
        }
        gtmUtils.pushOpenScreenEvent(mContext, "speed_dial_list");
    }

    @Override
    public void onScreenStartDrag() {

    }
}
