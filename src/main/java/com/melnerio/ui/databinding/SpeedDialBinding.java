/*
 * Binds the speed_dial layout: a RelativeLayout root, a RecyclerView, a loading progress bar and
 * that bar's container. Instances are reached through inflate or bind, and bind throws naming the
 * first id it cannot find.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class SpeedDialBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mainSdList;

    @NonNull
    public final ContentLoadingProgressBar sdListProgressBar;

    @NonNull
    public final RelativeLayout sdProgressBarContainer;

    /**
     * This is the same object as rootView. bind takes it from the root because findChildViewById
     * never matches the root itself.
     */
    @NonNull
    public final RelativeLayout speedDialRoot;

    private SpeedDialBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView mainSdList,
            @NonNull ContentLoadingProgressBar sdListProgressBar,
            @NonNull RelativeLayout sdProgressBarContainer, @NonNull RelativeLayout speedDialRoot) {
        this.rootView = rootView;
        this.mainSdList = mainSdList;
        this.sdListProgressBar = sdListProgressBar;
        this.sdProgressBarContainer = sdProgressBarContainer;
        this.speedDialRoot = speedDialRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent works only with attachToParent false; with true, parent.addView throws a
     * NullPointerException.
     */
    @NonNull
    public static SpeedDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.speed_dial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpeedDialBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Children are found only if the root is a ViewGroup. For any other root this lookup
            // returns null and the message names main_sd_list.
            id = R.id.main_sd_list;
            RecyclerView mainSdList = ViewBindings.findChildViewById(rootView, id);
            if (mainSdList == null) {
                break missingId;
            }

            id = R.id.sd_list_progress_bar;
            ContentLoadingProgressBar sdListProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (sdListProgressBar == null) {
                break missingId;
            }

            id = R.id.sd_progress_bar_container;
            RelativeLayout sdProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (sdProgressBarContainer == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout passes all three lookups and then fails here
            // with a ClassCastException.
            RelativeLayout speedDialRoot = (RelativeLayout) rootView;

            return new SpeedDialBinding((RelativeLayout) rootView, mainSdList, sdListProgressBar,
                    sdProgressBarContainer, speedDialRoot);
        }
        // The message carries the full resource name of the first absent id, and no later id is
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
