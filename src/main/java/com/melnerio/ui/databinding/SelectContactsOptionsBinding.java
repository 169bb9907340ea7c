/*
 * Holds typed references to the select_contacts_options layout: header and footer containers,
 * title and cancel text views, two option rows for the contacts and speed dial lists, and their
 * two icons, all under a RelativeLayout root. inflate creates the tree and forwards its root to
 * bind, which checks the eight children in a fixed order and passes them to the private
 * constructor. If any child is missing, binding stops at the first gap and throws an exception
 * naming that id.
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

public final class SelectContactsOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contactsIcon;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView scoCancel;

  @NonNull
  public final RelativeLayout scoFromContactsList;

  @NonNull
  public final RelativeLayout scoFromSpeedDialList;

  @NonNull
  public final TextView scoTitle;

  @NonNull
  public final ImageView sdIcon;

  /**
   * Several parameters share a type (footer and header, and the two list rows), so swapping them
   * in the call from bind would still compile; the argument order there must match this list.
   */
  private SelectContactsOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contactsIcon, @NonNull RelativeLayout footer,
      @NonNull RelativeLayout header, @NonNull TextView scoCancel,
      @NonNull RelativeLayout scoFromContactsList, @NonNull RelativeLayout scoFromSpeedDialList,
      @NonNull TextView scoTitle, @NonNull ImageView sdIcon) {
    this.rootView = rootView;
    this.contactsIcon = contactsIcon;
    this.footer = footer;
    this.header = header;
    this.scoCancel = scoCancel;
    this.scoFromContactsList = scoFromContactsList;
    this.scoFromSpeedDialList = scoFromSpeedDialList;
    this.scoTitle = scoTitle;
    this.sdIcon = sdIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectContactsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectContactsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so the root is added to parent at most once; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.select_contacts_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectContactsOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Trace: with footer present and header absent, the first two checks pass, id becomes
    // R.id.header, and the exception names header; the five later views are never searched.
    missingId: {
      id = R.id.contacts_icon;
      ImageView contactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactsIcon == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sco_cancel;
      TextView scoCancel = ViewBindings.findChildViewById(rootView, id);
      if (scoCancel == null) {
        break missingId;
      }

      id = R.id.sco_from_contacts_list;
      RelativeLayout scoFromContactsList = ViewBindings.findChildViewById(rootView, id);
      if (scoFromContactsList == null) {
        break missingId;
      }

      id = R.id.sco_from_speed_dial_list;
      RelativeLayout scoFromSpeedDialList = ViewBindings.findChildViewById(rootView, id);
      if (scoFromSpeedDialList == null) {
        break missingId;
      }

      id = R.id.sco_title;
      TextView scoTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoTitle == null) {
        break missingId;
      }

      id = R.id.sd_icon;
      ImageView sdIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SelectContactsOptionsBinding((RelativeLayout) rootView, contactsIcon, footer,
          header, scoCancel, scoFromContactsList, scoFromSpeedDialList, scoTitle, sdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
