/*
 * Binds one row of the contacts_item layout, rooted in a LinearLayout, to nine typed child views:
 * a letter heading block, the contact container and icon container with face icon and flag, and
 * name, number and country text. bind looks each one up by id in declaration order and builds the
 * binding only when all nine are present. The first absent view ends the call with a
 * NullPointerException naming its resource. inflate hands its freshly inflated root to bind, and
 * getRoot returns that same root.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class ContactsItemBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is not one of the nine looked-up fields, and getRoot is its
   * only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactContainer;

  @NonNull
  public final ImageView contactFaceIcon;

  @NonNull
  public final ImageView contactsFlag;

  @NonNull
  public final TextView countryEntry;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final TextView headingLetter;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final TextView nameEntry;

  @NonNull
  public final TextView numberEntry;

  private ContactsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactContainer, @NonNull ImageView contactFaceIcon,
      @NonNull ImageView contactsFlag, @NonNull TextView countryEntry,
      @NonNull RelativeLayout headingLayout, @NonNull TextView headingLetter,
      @NonNull RelativeLayout iconContainer, @NonNull TextView nameEntry,
      @NonNull TextView numberEntry) {
    this.rootView = rootView;
    this.contactContainer = contactContainer;
    this.contactFaceIcon = contactFaceIcon;
    this.contactsFlag = contactsFlag;
    this.countryEntry = countryEntry;
    this.headingLayout = headingLayout;
    this.headingLetter = headingLetter;
    this.iconContainer = iconContainer;
    this.nameEntry = nameEntry;
    this.numberEntry = numberEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.contacts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.contact_container;
      RelativeLayout contactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.contact_face_icon;
      ImageView contactFaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactFaceIcon == null) {
        break missingId;
      }

      id = R.id.contacts_flag;
      ImageView contactsFlag = ViewBindings.findChildViewById(rootView, id);
      if (contactsFlag == null) {
        break missingId;
      }

      id = R.id.country_entry;
      TextView countryEntry = ViewBindings.findChildViewById(rootView, id);
      if (countryEntry == null) {
        break missingId;
      }

      // The heading views are required like the rest; a layout without heading_layout fails here
      // even if the caller never shows a heading.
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

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ContactsItemBinding((LinearLayout) rootView, contactContainer, contactFaceIcon,
          contactsFlag, countryEntry, headingLayout, headingLetter, iconContainer, nameEntry,
          numberEntry);
    }
    // id still holds the value set just before the failing lookup; a missing number_entry, for
    // example, makes the message end with number_entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
