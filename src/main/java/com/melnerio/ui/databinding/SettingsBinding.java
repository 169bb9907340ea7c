/*
 * Gives typed access to the views of the settings layout: a ScrollView root plus the child views
 * that make up its sections. Callers reach the object through either inflate overload, both of
 * which delegate to bind, or by passing an existing root to bind. bind resolves each child by id
 * in a fixed sequence and throws as soon as one is absent, naming that id. Only when every lookup
 * succeeds does it call the private constructor, which stores the references in final fields. No
 * other state is kept, and nothing in the class changes after construction.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * The constructor is private, so bind is the only way to create an instance. A binding therefore
 * never exists with any view field left null.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * bind casts to ScrollView only at the constructor call, after every child lookup has passed.
     * A root of the wrong type is therefore reported as a ClassCastException only once all the
     * children have been found; before that, an absent child takes precedence.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final ImageView defaultCountryArrow;

    @NonNull
    public final TextView defaultCountryCode;

    @NonNull
    public final RelativeLayout defaultCountryContainer;

    @NonNull
    public final TextView defaultCountryDescription;

    /**
     * This field is typed as plain View, so the lookup in bind accepts a view of any class with
     * this id. The typed fields, by contrast, throw a ClassCastException when the found view's
     * class does not match. The same holds for lastDivider, notificationsDivider and
     * offlineCallingDivider.
     */
    @NonNull
    public final View defaultCountryDivider;

    @NonNull
    public final TextView defaultCountryName;

    @NonNull
    public final RelativeLayout defaultCountrySection;

    @NonNull
    public final TextView defaultCountryTitle;

    @NonNull
    public final View lastDivider;

    @NonNull
    public final TextView notificationName;

    @NonNull
    public final RelativeLayout notificationSection;

    @NonNull
    public final ProgressBar notificationSpinner;

    @NonNull
    public final TextView notificationStatus;

    /**
     * SwitchCompat comes from AndroidX appcompat and does not extend the platform Switch. A
     * platform Switch carrying this id would fail the typed assignment in bind with a
     * ClassCastException.
     */
    @NonNull
    public final SwitchCompat notificationSwitch;

    @NonNull
    public final TextView notificationsDescription;

    @NonNull
    public final View notificationsDivider;

    @NonNull
    public final ImageView offlineCallingArrow;

    @NonNull
    public final RelativeLayout offlineCallingContainer;

    @NonNull
    public final TextView offlineCallingDescription;

    @NonNull
    public final View offlineCallingDivider;

    @NonNull
    public final TextView offlineCallingExample;

    @NonNull
    public final RelativeLayout offlineCallingSection;

    @NonNull
    public final TextView offlineCallingStatusState;

    @NonNull
    public final TextView offlineCallingTitle;

    /**
     * Each argument is stored as is. The parameter order must match the call at the end of bind,
     * because many adjacent parameters share the type TextView or View and a swap would still
     * compile.
     */
    private SettingsBinding(@NonNull ScrollView rootView, @NonNull TextView appVersion,
            @NonNull ImageView countryFlag, @NonNull ImageView defaultCountryArrow,
            @NonNull TextView defaultCountryCode, @NonNull RelativeLayout defaultCountryContainer,
            @NonNull TextView defaultCountryDescription, @NonNull View defaultCountryDivider,
            @NonNull TextView defaultCountryName, @NonNull RelativeLayout defaultCountrySection,
            @NonNull TextView defaultCountryTitle, @NonNull View lastDivider, @NonNull TextView notificationName,
            @NonNull RelativeLayout notificationSection, @NonNull ProgressBar notificationSpinner,
            @NonNull TextView notificationStatus, @NonNull SwitchCompat notificationSwitch,
            @NonNull TextView notificationsDescription, @NonNull View notificationsDivider,
            @NonNull ImageView offlineCallingArrow, @NonNull RelativeLayout offlineCallingContainer,
            @NonNull TextView offlineCallingDescription, @NonNull View offlineCallingDivider,
            @NonNull TextView offlineCallingExample, @NonNull RelativeLayout offlineCallingSection,
            @NonNull TextView offlineCallingStatusState, @NonNull TextView offlineCallingTitle) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.countryFlag = countryFlag;
        this.defaultCountryArrow = defaultCountryArrow;
        this.defaultCountryCode = defaultCountryCode;
        this.defaultCountryContainer = defaultCountryContainer;
        this.defaultCountryDescription = defaultCountryDescription;
        this.defaultCountryDivider = defaultCountryDivider;
        this.defaultCountryName = defaultCountryName;
        this.defaultCountrySection = defaultCountrySection;
        this.defaultCountryTitle = defaultCountryTitle;
        this.lastDivider = lastDivider;
        this.notificationName = notificationName;
        this.notificationSection = notificationSection;
        this.notificationSpinner = notificationSpinner;
        this.notificationStatus = notificationStatus;
        this.notificationSwitch = notificationSwitch;
        this.notificationsDescription = notificationsDescription;
        this.notificationsDivider = notificationsDivider;
        this.offlineCallingArrow = offlineCallingArrow;
        this.offlineCallingContainer = offlineCallingContainer;
        this.offlineCallingDescription = offlineCallingDescription;
        this.offlineCallingDivider = offlineCallingDivider;
        this.offlineCallingExample = offlineCallingExample;
        this.offlineCallingSection = offlineCallingSection;
        this.offlineCallingStatusState = offlineCallingStatusState;
        this.offlineCallingTitle = offlineCallingTitle;
    }

    /**
     * This narrows ViewBinding.getRoot to ScrollView, so callers can scroll the settings screen
     * without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root's layout attributes unresolved into LayoutParams.
     * The caller must add the returned root to a container.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false; otherwise the addView call below
     * throws a NullPointerException.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so that the inflater can build LayoutParams of the right type,
        // while attach is forced to false. Attaching is left to the explicit addView below, which
        // runs at most once.
        View root = inflater.inflate(R.layout.settings, parent, false);
        // The view is attached before bind checks it. A bind failure still leaves root added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups do not depend on whether root was attached, since bind only searches below
        // root.
        return bind(root);
    }

    /**
     * Besides being called by inflate, this accepts any root the caller already inflated from this
     * layout. Writing id before every lookup means id always identifies the lookup that broke out
     * of the block.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The block can only be left through a break or the final return, so the throw below is
        // reached only for an absent view.
        missingId: {
            // findChildViewById looks through the children of rootView and their descendants, not
            // rootView itself, and yields null for a root that is not a ViewGroup. Such a root
            // fails on this first lookup, and the message names app_version.
            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            // For example, if app_version is found but this view is not, id equals
            // R.id.country_flag when the break runs, so the exception names country_flag. The
            // lookups after this one do not run.
            id = R.id.country_flag;
            ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.default_country_arrow;
            ImageView defaultCountryArrow = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryArrow == null) {
                break missingId;
            }

            id = R.id.default_country_code;
            TextView defaultCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryCode == null) {
                break missingId;
            }

            id = R.id.default_country_container;
            RelativeLayout defaultCountryContainer = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryContainer == null) {
                break missingId;
            }

            id = R.id.default_country_description;
            TextView defaultCountryDescription = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryDescription == null) {
                break missingId;
            }

            // Because the target type is View, this assignment cannot throw a ClassCastException;
            // only the null check can stop binding here.
            id = R.id.default_country_divider;
            View defaultCountryDivider = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryDivider == null) {
                break missingId;
            }

            id = R.id.default_country_name;
            TextView defaultCountryName = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryName == null) {
                break missingId;
            }

            id = R.id.default_country_section;
            RelativeLayout defaultCountrySection = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountrySection == null) {
                break missingId;
            }

            id = R.id.default_country_title;
            TextView defaultCountryTitle = ViewBindings.findChildViewById(rootView, id);
            if (defaultCountryTitle == null) {
                break missingId;
            }

            id = R.id.last_divider;
            View lastDivider = ViewBindings.findChildViewById(rootView, id);
            if (lastDivider == null) {
                break missingId;
            }

            id = R.id.notification_name;
            TextView notificationName = ViewBindings.findChildViewById(rootView, id);
            if (notificationName == null) {
                break missingId;
            }

            id = R.id.notification_section;
            RelativeLayout notificationSection = ViewBindings.findChildViewById(rootView, id);
            if (notificationSection == null) {
                break missingId;
            }

            id = R.id.notification_spinner;
            ProgressBar notificationSpinner = ViewBindings.findChildViewById(rootView, id);
            if (notificationSpinner == null) {
                break missingId;
            }

            id = R.id.notification_status;
            TextView notificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (notificationStatus == null) {
                break missingId;
            }

            id = R.id.notification_switch;
            // The found view is assigned to a SwitchCompat, so a view with this id of another
            // class throws a ClassCastException here before the null check.
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.notifications_description;
            TextView notificationsDescription = ViewBindings.findChildViewById(rootView, id);
            if (notificationsDescription == null) {
                break missingId;
            }

            id = R.id.notifications_divider;
            View notificationsDivider = ViewBindings.findChildViewById(rootView, id);
            if (notificationsDivider == null) {
                break missingId;
            }

            id = R.id.offline_calling_arrow;
            ImageView offlineCallingArrow = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingArrow == null) {
                break missingId;
            }

            id = R.id.offline_calling_container;
            RelativeLayout offlineCallingContainer = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingContainer == null) {
                break missingId;
            }

            id = R.id.offline_calling_description;
            TextView offlineCallingDescription = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingDescription == null) {
                break missingId;
            }

            id = R.id.offline_calling_divider;
            View offlineCallingDivider = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingDivider == null) {
                break missingId;
            }

            id = R.id.offline_calling_example;
            TextView offlineCallingExample = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingExample == null) {
                break missingId;
            }

            id = R.id.offline_calling_section;
            RelativeLayout offlineCallingSection = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingSection == null) {
                break missingId;
            }

            id = R.id.offline_calling_status_state;
            TextView offlineCallingStatusState = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingStatusState == null) {
                break missingId;
            }

            id = R.id.offline_calling_title;
            TextView offlineCallingTitle = ViewBindings.findChildViewById(rootView, id);
            if (offlineCallingTitle == null) {
                break missingId;
            }

            // The cast of rootView happens here, after all lookups. A wrong root type is reported
            // only once every child has been found.
            return new SettingsBinding((ScrollView) rootView, appVersion, countryFlag, defaultCountryArrow,
                    defaultCountryCode, defaultCountryContainer, defaultCountryDescription, defaultCountryDivider,
                    defaultCountryName, defaultCountrySection, defaultCountryTitle, lastDivider, notificationName,
                    notificationSection, notificationSpinner, notificationStatus, notificationSwitch,
                    notificationsDescription, notificationsDivider, offlineCallingArrow, offlineCallingContainer,
                    offlineCallingDescription, offlineCallingDivider, offlineCallingExample, offlineCallingSection,
                    offlineCallingStatusState, offlineCallingTitle);
        }
        // getResourceName produces the package:type/entry form, which makes the message readable
        // instead of showing a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view is named. A layout missing several of these ids needs one
        // correction per run to surface each of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
