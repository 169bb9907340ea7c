/*
 * Holds typed references to the views of the activity_main layout, whose root is a LinearLayout.
 * The inflate overloads build the view tree and pass it to bind, which looks up each required
 * child by id and either returns a filled binding or throws, naming the first id it could not
 * find. Callers take the root from getRoot for setContentView and use the public fields instead of
 * repeated lookups.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnerio.ui.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView: bind casts the root itself rather than searching for
     * a child.
     */
    @NonNull
    public final LinearLayout mainActivityContainer;

    @NonNull
    public final RelativeLayout mainTabsTopBar;

    @NonNull
    public final TextView notifications;

    @NonNull
    public final ProgressBar progressUpdates;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final TextView titleStatus;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout mainActivityContainer, @NonNull RelativeLayout mainTabsTopBar,
                                @NonNull TextView notifications, @NonNull ProgressBar progressUpdates,
                                @NonNull TabLayout tabLayout, @NonNull TextView tabTitle, @NonNull TextView titleStatus,
                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.mainActivityContainer = mainActivityContainer;
        this.mainTabsTopBar = mainTabsTopBar;
        this.notifications = notifications;
        this.progressUpdates = progressUpdates;
        this.tabLayout = tabLayout;
        this.tabTitle = tabTitle;
        this.titleStatus = titleStatus;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; passing the parent still lets the root take
     * layout parameters from it, and attaching happens afterwards through addView. With
     * attachToParent true the parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets each failed lookup jump to one shared error path; id always
        // holds the last id tried, so the message names the view that was missing.
        missingId:
        {
            // The cast throws ClassCastException if the layout's root is not a LinearLayout; no id
            // lookup is involved for it.
            LinearLayout mainActivityContainer = (LinearLayout) rootView;

            id = R.id.main_tabs_top_bar;
            RelativeLayout mainTabsTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mainTabsTopBar == null) {
                break missingId;
            }

            id = R.id.notifications;
            TextView notifications = ViewBindings.findChildViewById(rootView, id);
            if (notifications == null) {
                break missingId;
            }

            id = R.id.progress_updates;
            ProgressBar progressUpdates = ViewBindings.findChildViewById(rootView, id);
            if (progressUpdates == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_title;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = R.id.title_status;
            TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
            if (titleStatus == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, mainActivityContainer,
                    mainTabsTopBar, notifications, progressUpdates, tabLayout, tabTitle, titleStatus,
                    viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message;
        // the exception is thrown instead of returning a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
