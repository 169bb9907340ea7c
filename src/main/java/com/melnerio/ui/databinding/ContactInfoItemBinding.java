/*
 * Gives typed access to the fifteen child views of the contact_info_item layout: seven TextViews,
 * three ImageViews and five nested RelativeLayouts, all under a RelativeLayout root. The inflate
 * overloads build the tree from R.layout.contact_info_item, attach it to a parent only on request,
 * and pass the root to bind. bind looks up each child by id in alphabetical field order and
 * returns a holder only if all fifteen are found. The first failed lookup stops the chain and
 * throws with that view's resource name. The holder stores final references and no other state.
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

public final class ContactInfoItemBinding implements ViewBinding {
  /**
   * This field holds the root RelativeLayout of the item, returned by getRoot. Unlike the other
   * fields it is private.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The call control is an ImageView rather than a Button, so click handling must be set on this
   * view directly.
   */
  @NonNull
  public final ImageView contactCallBtn;

  @NonNull
  public final TextView contactCallRate;

  /**
   * The containers below are bound as their own fields, even though their children are also bound
   * individually. Changing a container, for example hiding it, affects whichever children the
   * layout places inside it.
   */
  @NonNull
  public final RelativeLayout contactCountryDetailsContainer;

  @NonNull
  public final ImageView contactFlag;

  @NonNull
  public final RelativeLayout contactItemButtons;

  @NonNull
  public final RelativeLayout contactItemCallContainer;

  @NonNull
  public final RelativeLayout contactItemDetails;

  @NonNull
  public final RelativeLayout contactItemSmsContainer;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView contactNumberAsterisk;

  @NonNull
  public final TextView contactNumberCountry;

  @NonNull
  public final TextView contactNumberPrefix;

  @NonNull
  public final TextView contactNumberType;

  /**
   * This is typed as an ImageView, like contactCallBtn. A view of another class under
   * contact_sms_btn would fail the cast inside the lookup.
   */
  @NonNull
  public final ImageView contactSmsBtn;

  @NonNull
  public final TextView contactSmsRate;

  /**
   * The constructor is private, so bind is the only way to get an instance. Its fifteen view
   * parameters follow the same order as the lookups in bind.
   */
  private ContactInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contactCallBtn,
      @NonNull TextView contactCallRate, @NonNull RelativeLayout contactCountryDetailsContainer,
      @NonNull ImageView contactFlag, @NonNull RelativeLayout contactItemButtons,
      @NonNull RelativeLayout contactItemCallContainer, @NonNull RelativeLayout contactItemDetails,
      @NonNull RelativeLayout contactItemSmsContainer, @NonNull TextView contactNumber,
      @NonNull TextView contactNumberAsterisk, @NonNull TextView contactNumberCountry,
      @NonNull TextView contactNumberPrefix, @NonNull TextView contactNumberType,
      @NonNull ImageView contactSmsBtn, @NonNull TextView contactSmsRate) {
    this.rootView = rootView;
    this.contactCallBtn = contactCallBtn;
    this.contactCallRate = contactCallRate;
    this.contactCountryDetailsContainer = contactCountryDetailsContainer;
    this.contactFlag = contactFlag;
    this.contactItemButtons = contactItemButtons;
    this.contactItemCallContainer = contactItemCallContainer;
    this.contactItemDetails = contactItemDetails;
    this.contactItemSmsContainer = contactItemSmsContainer;
    this.contactNumber = contactNumber;
    this.contactNumberAsterisk = contactNumberAsterisk;
    this.contactNumberCountry = contactNumberCountry;
    this.contactNumberPrefix = contactNumberPrefix;
    this.contactNumberType = contactNumberType;
    this.contactSmsBtn = contactSmsBtn;
    this.contactSmsRate = contactSmsRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false. The item is returned detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only determines the generated layout
    // params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.contact_info_item, parent, false);
    if (attachToParent) {
      // This step is reached only when attachToParent is true, and it needs a non-null parent, or
      // it throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants at any depth, so views inside
    // the nested containers are found without going through those containers. Storing each id
    // first lets the throw below name the view that failed. For example, if contact_number_prefix
    // is absent, the eleven earlier lookups succeed and id holds R.id.contact_number_prefix.
    missingId: {
      id = R.id.contact_call_btn;
      ImageView contactCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactCallBtn == null) {
        break missingId;
      }

      id = R.id.contact_call_rate;
      TextView contactCallRate = ViewBindings.findChildViewById(rootView, id);
      if (contactCallRate == null) {
        break missingId;
      }

      id = R.id.contact_country_details_container;
      RelativeLayout contactCountryDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactCountryDetailsContainer == null) {
        break missingId;
      }

      id = R.id.contact_flag;
      ImageView contactFlag = ViewBindings.findChildViewById(rootView, id);
      if (contactFlag == null) {
        break missingId;
      }

      id = R.id.contact_item_buttons;
      RelativeLayout contactItemButtons = ViewBindings.findChildViewById(rootView, id);
      if (contactItemButtons == null) {
        break missingId;
      }

      id = R.id.contact_item_call_container;
      RelativeLayout contactItemCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactItemCallContainer == null) {
        break missingId;
      }

      id = R.id.contact_item_details;
      RelativeLayout contactItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactItemDetails == null) {
        break missingId;
      }

      id = R.id.contact_item_sms_container;
      RelativeLayout contactItemSmsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactItemSmsContainer == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contact_number_asterisk;
      TextView contactNumberAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberAsterisk == null) {
        break missingId;
      }

      id = R.id.contact_number_country;
      TextView contactNumberCountry = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberCountry == null) {
        break missingId;
      }

      id = R.id.contact_number_prefix;
      TextView contactNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberPrefix == null) {
        break missingId;
      }

      id = R.id.contact_number_type;
      TextView contactNumberType = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberType == null) {
        break missingId;
      }

      id = R.id.contact_sms_btn;
      ImageView contactSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactSmsBtn == null) {
        break missingId;
      }

      id = R.id.contact_sms_rate;
      TextView contactSmsRate = ViewBindings.findChildViewById(rootView, id);
      if (contactSmsRate == null) {
        break missingId;
      }

      // The fifteen arguments are positional. Since seven are TextViews and five are
      // RelativeLayouts, swapping two of the same type would compile but bind each field to the
      // wrong view. The RelativeLayout cast on the root is checked only here.
      return new ContactInfoItemBinding((RelativeLayout) rootView, contactCallBtn, contactCallRate,
          contactCountryDetailsContainer, contactFlag, contactItemButtons, contactItemCallContainer,
          contactItemDetails, contactItemSmsContainer, contactNumber, contactNumberAsterisk,
          contactNumberCountry, contactNumberPrefix, contactNumberType, contactSmsBtn,
          contactSmsRate);
    }
    // getResourceName turns the id into its package:id/entry form for the message. A
    // NullPointerException is thrown rather than returning null, so a returned binding always has
    // all fifteen fields set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
