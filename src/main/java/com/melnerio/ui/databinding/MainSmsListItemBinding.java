/*
 * Binds one SMS list row, a RelativeLayout root, to its six typed child views. inflate builds the
 * row from the main_sms_list_item layout, and bind finds each child by ID before calling the
 * private constructor. smsListContactFace is a RelativeLayout found inside the root and is
 * distinct from it. A missing child causes a NullPointerException naming its ID, so a row binding
 * exists only when all six children are present.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class MainSmsListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView contactFace;

    @NonNull
    public final ImageView smsListArrow;

    @NonNull
    public final TextView smsListBody;

    @NonNull
    public final RelativeLayout smsListContactFace;

    @NonNull
    public final TextView smsListDate;

    @NonNull
    public final TextView smsListName;

    /**
     * Private, so instances come only from bind, which passes each view only after checking it for
     * null.
     */
    private MainSmsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contactFace,
            @NonNull ImageView smsListArrow, @NonNull TextView smsListBody,
            @NonNull RelativeLayout smsListContactFace, @NonNull TextView smsListDate,
            @NonNull TextView smsListName) {
        this.rootView = rootView;
        this.contactFace = contactFace;
        this.smsListArrow = smsListArrow;
        this.smsListBody = smsListBody;
        this.smsListContactFace = smsListContactFace;
        this.smsListDate = smsListDate;
        this.smsListName = smsListName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSmsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the row root instead of the parent. The parent, if
        // given, still determines the type of layout params the root receives.
        View root = inflater.inflate(R.layout.main_sms_list_item, parent, false);
        if (attachToParent) {
            // Only valid when parent is non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSmsListItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it names the absent view. Lookups follow
        // the alphabetical order of the field names.
        int id;
        missingId: {
            id = R.id.contact_face;
            // The generic result is checked against ImageView on assignment, so a view of a
            // different type under this ID throws ClassCastException rather than returning null.
            ImageView contactFace = ViewBindings.findChildViewById(rootView, id);
            if (contactFace == null) {
                break missingId;
            }

            id = R.id.sms_list_arrow;
            ImageView smsListArrow = ViewBindings.findChildViewById(rootView, id);
            if (smsListArrow == null) {
                break missingId;
            }

            id = R.id.sms_list_body;
            TextView smsListBody = ViewBindings.findChildViewById(rootView, id);
            if (smsListBody == null) {
                break missingId;
            }

            id = R.id.sms_list_contact_face;
            // Looked up among the root's descendants, so this is a nested RelativeLayout and never
            // the root itself.
            RelativeLayout smsListContactFace = ViewBindings.findChildViewById(rootView, id);
            if (smsListContactFace == null) {
                break missingId;
            }

            id = R.id.sms_list_date;
            TextView smsListDate = ViewBindings.findChildViewById(rootView, id);
            if (smsListDate == null) {
                break missingId;
            }

            id = R.id.sms_list_name;
            TextView smsListName = ViewBindings.findChildViewById(rootView, id);
            if (smsListName == null) {
                break missingId;
            }

            // The cast makes the root type a precondition: a row root that is not a RelativeLayout
            // throws ClassCastException.
            return new MainSmsListItemBinding((RelativeLayout) rootView, contactFace, smsListArrow, smsListBody,
                    smsListContactFace, smsListDate, smsListName);
        }
        // Example: if sms_list_body is missing after contact_face and sms_list_arrow were found,
        // id stays at R.id.sms_list_body and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
