/*
 * Binds one row of the contacts_picker_list_item layout, rooted in a LinearLayout, to typed fields
 * for its heading, flag, name and number text, a divider and a speed-dial check box. bind finds
 * the children by id in declaration order and builds the binding only when all of them exist. The
 * first missing view ends the call with a NullPointerException naming its resource. One field,
 * contactsPickerMainContainer, is not looked up at all: it is the root view itself.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class ContactsPickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactContainer;

  @NonNull
  public final ImageView contactsFlag;

  /**
   * Same object as rootView, so this field and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout contactsPickerMainContainer;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final TextView headingLetter;

  @NonNull
  public final TextView nameEntry;

  @NonNull
  public final TextView numberEntry;

  @NonNull
  public final View spDivider;

  @NonNull
  public final CheckBox speedDialPickerCheckBox;

  private ContactsPickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactContainer, @NonNull ImageView contactsFlag,
      @NonNull LinearLayout contactsPickerMainContainer, @NonNull RelativeLayout headingLayout,
      @NonNull TextView headingLetter, @NonNull TextView nameEntry, @NonNull TextView numberEntry,
      @NonNull View spDivider, @NonNull CheckBox speedDialPickerCheckBox) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.contactsFlag = contactsFlag;
    this.contactsPickerMainContainer = contactsPickerMainContainer;
    this.headingLayout = headingLayout;
    this.headingLetter = headingLetter;
    this.nameEntry = nameEntry;
    this.numberEntry = numberEntry;
    this.spDivider = spDivider;
    this.speedDialPickerCheckBox = speedDialPickerCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the explicit addView is the only attach step; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.contacts_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsPickerListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // On each failed lookup, break jumps to the code after this block with id set to that view's
    // id.
    missingId: {
      id = R.id.contact_container;
      RelativeLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contacts_flag;
      ImageView contactsFlag = ViewBindings.findChildViewById(rootView, id);
      if (contactsFlag == null) {
        break missingId;
      }

      // The root itself is this container, so there is no lookup and id is not changed. The cast
      // runs before the later lookups, so a root that is not a LinearLayout throws
      // ClassCastException here even when heading or later views are missing. A missing
      // contact_container or contacts_flag is still reported first.
      LinearLayout contactsPickerMainContainer = (LinearLayout) rootView;

      id = R.id.heading_layout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.heading_letter;
      TextView headingLetter = ViewBindings.findChildViewById(rootView, id);
      if (headingLetter == null) {
        break missingId;
      }

      id = R.id.name_entry;
      TextView nameEntry = ViewBindings.findChildViewById(rootView, id);
      if (nameEntry == null) {
        break missingId;
      }

      id = R.id.number_entry;
      TextView numberEntry = ViewBindings.findChildViewById(rootView, id);
      if (numberEntry == null) {
        break missingId;
      }

      id = R.id.sp_divider;
      View spDivider = ViewBindings.findChildViewById(rootView, id);
      if (spDivider == null) {
        break missingId;
      }

      // Last required view; if only the check box is absent, the message names
      // speed_dial_picker_check_box.
      id = R.id.speed_dial_picker_check_box;
      CheckBox speedDialPickerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (speedDialPickerCheckBox == null) {
        break missingId;
      }

      // rootView is cast again here; the earlier cast has already shown it is a LinearLayout, so
      // this one cannot fail.
      return new ContactsPickerListItemBinding((LinearLayout) rootView, contactContainer,
          contactsFlag, contactsPickerMainContainer, headingLayout, headingLetter, nameEntry,
          numberEntry, spDivider, speedDialPickerCheckBox);
    }
    // Converts the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
