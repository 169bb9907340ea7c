/*
 * Fragment that lists recent calls from a view model, showing a placeholder view when the list is
 * empty. onAttach stores the context, and onCreateView uses it for injection and the adapter.
 * onCreateView also builds a vertical RecyclerView with dividers and subscribes the adapter to the
 * view model's LiveData for the life of the view. onScreenView reports the screen to the gtm
 * helper when the host signals it is shown.
 */
package com.melnerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerio.AbstractClasses.DraggableScreen;
import com.melnerio.AbstractClasses.TrackableScreen;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.RecentCallsAdapter;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.model.RecentCall;
import com.melnerio.ui.databinding.RecentCallsBinding;
import com.melnerio.ui.viewmodels.RecentCallsViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecentCalls extends Fragment implements TrackableScreen, DraggableScreen {

    /**
     * Captured in onAttach and needed by onCreateView for injection and the adapter.
     */
    Context mContext;
    @Inject GtmUtils gtmUtils;

    @Inject ManageCallLogs callLogsManager;
    RecyclerView recentCallsLV;
    private RecentCallsViewModel mViewModel;
    private ArrayList<RecentCall> recentCallList;
    private RecentCallsAdapter recentCallsAdapter;
    View empty;

    private RecentCallsBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to getContext() when the callback receives null.
        if (context != null)
            mContext = context;
        else
            mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = RecentCallsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        //Initialize views
        empty = binding.empty;
        recentCallsLV = binding.recentCallsList;

        // Injection depends on mContext, so it relies on onAttach having run before onCreateView.
        DaggerBuilder.getDaggerComponent(mContext).inject(this);

        // The view model is kept in the fragment's ViewModelStore, so it survives view recreation.
        mViewModel = new ViewModelProvider(this).get(RecentCallsViewModel.class);

        // The adapter starts on an empty list; real data arrives through setData in the observer.
        recentCallList = new ArrayList<>();
        recentCallsAdapter = new RecentCallsAdapter(mContext, recentCallList);
        // Fixed size lets RecyclerView skip relayout of the list when only item contents change.
        recentCallsLV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recentCallsLV.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recentCallsLV.getContext(),
                layoutManager.getOrientation()
        );
        recentCallsLV.addItemDecoration(dividerItemDecoration);
        recentCallsLV.setAdapter(recentCallsAdapter);

        // Bound to the view's lifecycle owner, so the observer is removed when the view is
        // destroyed while the view model lives on.
        mViewModel.getRecentCalls().observe(getViewLifecycleOwner(), new Observer<List<RecentCall>>() {
            @Override
            public void onChanged(List<RecentCall> recentCalls) {
                // An empty list clears the adapter and shows the placeholder.
                if (recentCalls.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    // The list is passed in both branches so the adapter always mirrors the latest
                    // value.
                    recentCallsAdapter.setData(recentCalls);
                } else {
                    empty.setVisibility(View.GONE);
                    recentCallsAdapter.setData(recentCalls);
                }
            }
        });

        return root;
    }


    @Override
    public void onScreenView() {
        // Context may still be null here, depending on when the host calls this relative to
        // onAttach.
        if(mContext == null)
            mContext = getContext();

        gtmUtils.pushOpenScreenEvent(mContext, "recent_calls");
    }

    @Override
    public void onScreenStartDrag() {
    }
}
