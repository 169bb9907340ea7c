/*
 * Binds a tab item whose LinearLayout root holds one required icon. inflate builds the tree from
 * the main_tabs_item layout, and bind checks only for tabs_icon, throwing if it is absent.
 * tabsLayout is the root itself, so it needs no lookup.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class MainTabsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView tabsIcon;

    @NonNull
    public final LinearLayout tabsLayout;

    private MainTabsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabsIcon,
            @NonNull LinearLayout tabsLayout) {
        this.rootView = rootView;
        this.tabsIcon = tabsIcon;
        this.tabsLayout = tabsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainTabsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainTabsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the item root rather than the parent.
        View root = inflater.inflate(R.layout.main_tabs_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainTabsItemBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labeled block. The ID constant is used directly in both
        // the check and the error message.
        ImageView tabsIcon = ViewBindings.findChildViewById(rootView, R.id.tabs_icon);
        if (tabsIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tabs_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tabsLayout and rootView refer to the same object. A root of any other type throws
        // ClassCastException here.
        LinearLayout tabsLayout = (LinearLayout) rootView;

        return new MainTabsItemBinding((LinearLayout) rootView, tabsIcon, tabsLayout);
    }
}
