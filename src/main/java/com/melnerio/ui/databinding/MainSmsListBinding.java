/*
 * Binds the SMS list layout, whose root is a CoordinatorLayout, to five typed child views. inflate
 * creates the tree from the main_sms_list layout and passes its root to bind. bind finds each
 * child by ID, throws on the first one that is absent, and otherwise hands them all to the private
 * constructor. The resulting fields are final and non-null, so callers can use them without
 * checks.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnerio.ui.R;

public final class MainSmsListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView emptyMessages;

    @NonNull
    public final CardView emptyMessagesCard;

    @NonNull
    public final ImageView envelopeImage;

    @NonNull
    public final RecyclerView mainSmsList;

    @NonNull
    public final FloatingActionButton newSms;

    private MainSmsListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView emptyMessages,
            @NonNull CardView emptyMessagesCard, @NonNull ImageView envelopeImage,
            @NonNull RecyclerView mainSmsList, @NonNull FloatingActionButton newSms) {
        this.rootView = rootView;
        this.emptyMessages = emptyMessages;
        this.emptyMessagesCard = emptyMessagesCard;
        this.envelopeImage = envelopeImage;
        this.mainSmsList = mainSmsList;
        this.newSms = newSms;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSmsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSmsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself. A given parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.main_sms_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSmsListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below can name whichever ID failed. Lookups go
        // in alphabetical order, so with several views missing, empty_messages is reported first
        // if it is among them.
        int id;
        missingId: {
            id = R.id.empty_messages;
            // findChildViewById searches only the root's descendants and returns null when nothing
            // has this ID, which leads to the break.
            TextView emptyMessages = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessages == null) {
                break missingId;
            }

            id = R.id.empty_messages_card;
            CardView emptyMessagesCard = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessagesCard == null) {
                break missingId;
            }

            id = R.id.envelope_image;
            ImageView envelopeImage = ViewBindings.findChildViewById(rootView, id);
            if (envelopeImage == null) {
                break missingId;
            }

            id = R.id.main_sms_list;
            RecyclerView mainSmsList = ViewBindings.findChildViewById(rootView, id);
            if (mainSmsList == null) {
                break missingId;
            }

            id = R.id.new_sms;
            FloatingActionButton newSms = ViewBindings.findChildViewById(rootView, id);
            if (newSms == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout. Any other root type throws
            // ClassCastException even after all children have been found.
            return new MainSmsListBinding((CoordinatorLayout) rootView, emptyMessages, emptyMessagesCard,
                    envelopeImage, mainSmsList, newSms);
        }
        // Example: if only new_sms is missing, the four earlier lookups succeed, id ends as
        // R.id.new_sms, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
