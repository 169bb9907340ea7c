/*
 * Binds the microphone permission screen, a RelativeLayout root with eleven required children:
 * four text views, two buttons, four nested RelativeLayouts and an image. inflate builds the tree
 * from the microphone_permission layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each child by ID inside a labeled block. It either constructs the binding
 * with every view or throws a NullPointerException naming the first ID not found. The fields are
 * final and set once, so callers read them without null checks.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class MicrophonePermissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cPermissionDescription;

    @NonNull
    public final TextView cPermissionSettingsDescription;

    @NonNull
    public final TextView cPermissionSettingsTitle;

    @NonNull
    public final TextView cPermissionTitle;

    @NonNull
    public final RelativeLayout mPermissionBottomContainers;

    /**
     * bind requires the view under this ID to be a Button; otherwise the assignment throws
     * ClassCastException.
     */
    @NonNull
    public final Button mPermissionBtnAllowContainer;

    @NonNull
    public final Button mPermissionBtnSettingsContainer;

    @NonNull
    public final RelativeLayout mPermissionRationalContainer;

    @NonNull
    public final RelativeLayout mPermissionSettingsContainer;

    @NonNull
    public final RelativeLayout middle;

    @NonNull
    public final ImageView redRoundedMicro;

    /**
     * Private, so instances come only from bind, which passes each view only after checking it for
     * null.
     */
    private MicrophonePermissionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView cPermissionDescription,
            @NonNull TextView cPermissionSettingsDescription,
            @NonNull TextView cPermissionSettingsTitle,
            @NonNull TextView cPermissionTitle,
            @NonNull RelativeLayout mPermissionBottomContainers,
            @NonNull Button mPermissionBtnAllowContainer,
            @NonNull Button mPermissionBtnSettingsContainer,
            @NonNull RelativeLayout mPermissionRationalContainer,
            @NonNull RelativeLayout mPermissionSettingsContainer,
            @NonNull RelativeLayout middle,
            @NonNull ImageView redRoundedMicro) {
        this.rootView = rootView;
        this.cPermissionDescription = cPermissionDescription;
        this.cPermissionSettingsDescription = cPermissionSettingsDescription;
        this.cPermissionSettingsTitle = cPermissionSettingsTitle;
        this.cPermissionTitle = cPermissionTitle;
        this.mPermissionBottomContainers = mPermissionBottomContainers;
        this.mPermissionBtnAllowContainer = mPermissionBtnAllowContainer;
        this.mPermissionBtnSettingsContainer = mPermissionBtnSettingsContainer;
        this.mPermissionRationalContainer = mPermissionRationalContainer;
        this.mPermissionSettingsContainer = mPermissionSettingsContainer;
        this.middle = middle;
        this.redRoundedMicro = redRoundedMicro;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and without any parent-derived layout params.
     */
    @NonNull
    public static MicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root. Attaching, if
        // requested, happens next by hand.
        View root = inflater.inflate(R.layout.microphone_permission, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MicrophonePermissionBinding bind(@NonNull View rootView) {
        // Holds the ID being tested. Because it is written before each lookup, its value after a
        // break identifies the missing view.
        int id;
        // A break from this labeled block skips the return and falls through to the throw below.
        missingId:
        {
            id = R.id.cPermission_description;
            // Returns null when no descendant has this ID. The generic result is checked against
            // TextView on assignment, so a view of another type with this ID throws
            // ClassCastException.
            TextView cPermissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (cPermissionDescription == null) {
                break missingId;
            }

            id = R.id.cPermission_settings_description;
            TextView cPermissionSettingsDescription = ViewBindings.findChildViewById(rootView, id);
            if (cPermissionSettingsDescription == null) {
                break missingId;
            }

            id = R.id.cPermission_settings_title;
            TextView cPermissionSettingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (cPermissionSettingsTitle == null) {
                break missingId;
            }

            id = R.id.cPermission_title;
            TextView cPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (cPermissionTitle == null) {
                break missingId;
            }

            id = R.id.mPermission_bottom_containers;
            RelativeLayout mPermissionBottomContainers = ViewBindings.findChildViewById(rootView, id);
            if (mPermissionBottomContainers == null) {
                break missingId;
            }

            id = R.id.mPermission_btn_allow_container;
            Button mPermissionBtnAllowContainer = ViewBindings.findChildViewById(rootView, id);
            if (mPermissionBtnAllowContainer == null) {
                break missingId;
            }

            id = R.id.mPermission_btn_settings_container;
            Button mPermissionBtnSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (mPermissionBtnSettingsContainer == null) {
                break missingId;
            }

            id = R.id.mPermission_rational_container;
            RelativeLayout mPermissionRationalContainer = ViewBindings.findChildViewById(rootView, id);
            if (mPermissionRationalContainer == null) {
                break missingId;
            }

            id = R.id.mPermission_settings_container;
            RelativeLayout mPermissionSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (mPermissionSettingsContainer == null) {
                break missingId;
            }

            id = R.id.middle;
            // middle is found among the descendants like the other views, so it is a nested
            // RelativeLayout and not the root.
            RelativeLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.red_rounded_micro;
            ImageView redRoundedMicro = ViewBindings.findChildViewById(rootView, id);
            if (redRoundedMicro == null) {
                break missingId;
            }

            // All eleven lookups have succeeded by this point. The root cast requires the root to
            // be a RelativeLayout.
            return new MicrophonePermissionBinding(
                    (RelativeLayout) rootView,
                    cPermissionDescription,
                    cPermissionSettingsDescription,
                    cPermissionSettingsTitle,
                    cPermissionTitle,
                    mPermissionBottomContainers,
                    mPermissionBtnAllowContainer,
                    mPermissionBtnSettingsContainer,
                    mPermissionRationalContainer,
                    mPermissionSettingsContainer,
                    middle,
                    redRoundedMicro
            );
        }
        // Example: if cPermission_title is the first missing ID, the three lookups before it
        // succeeded. id then equals R.id.cPermission_title, and its full resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means bind never yields a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
