/*
 * Gives typed access to the views of the call_info_redesign layout: text views, images, a divider,
 * layout containers, two ListViews and a ProgressBar. inflate builds the tree and passes its root
 * to bind. bind resolves thirteen children by id in a fixed order and stops at the first one it
 * cannot find. The scrolling root is used twice, as the result of getRoot and as the mainContainer
 * field, so both refer to one object. Every field is final and set once by the private
 * constructor.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class CallInfoRedesignBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addToExistingContact;

  @NonNull
  public final TextView addToNewContact;

  @NonNull
  public final TextView callInfoCountry;

  /**
   * The divider is typed as a plain View, so any view class under call_info_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View callInfoDivider;

  @NonNull
  public final ImageView callInfoFlag;

  @NonNull
  public final RelativeLayout callInfoFlagAndCountry;

  @NonNull
  public final TextView callInfoName;

  /**
   * This ConstraintLayout comes from the androidx library. The cast inside findChildViewById fails
   * if the layout holds a different container type under this id.
   */
  @NonNull
  public final ConstraintLayout callInfoNewContactContainer;

  @NonNull
  public final TextView callInfoNumber;

  @NonNull
  public final ListView callLogsList;

  /**
   * This field is not looked up by id. bind assigns the root itself, so writing to this field's
   * properties changes the view returned by getRoot.
   */
  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final ListView phoneNumbersList;

  @NonNull
  public final ImageView profileContactImg;

  @NonNull
  public final ProgressBar progressBar;

  private CallInfoRedesignBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addToExistingContact, @NonNull TextView addToNewContact,
      @NonNull TextView callInfoCountry, @NonNull View callInfoDivider,
      @NonNull ImageView callInfoFlag, @NonNull RelativeLayout callInfoFlagAndCountry,
      @NonNull TextView callInfoName, @NonNull ConstraintLayout callInfoNewContactContainer,
      @NonNull TextView callInfoNumber, @NonNull ListView callLogsList,
      @NonNull NestedScrollView mainContainer, @NonNull ListView phoneNumbersList,
      @NonNull ImageView profileContactImg, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addToExistingContact = addToExistingContact;
    this.addToNewContact = addToNewContact;
    this.callInfoCountry = callInfoCountry;
    this.callInfoDivider = callInfoDivider;
    this.callInfoFlag = callInfoFlag;
    this.callInfoFlagAndCountry = callInfoFlagAndCountry;
    this.callInfoName = callInfoName;
    this.callInfoNewContactContainer = callInfoNewContactContainer;
    this.callInfoNumber = callInfoNumber;
    this.callLogsList = callLogsList;
    this.mainContainer = mainContainer;
    this.phoneNumbersList = phoneNumbersList;
    this.profileContactImg = profileContactImg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CallInfoRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The result is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallInfoRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only uses parent to create layout params
    // and never attaches the view itself.
    View root = inflater.inflate(R.layout.call_info_redesign, parent, false);
    if (attachToParent) {
      // The add happens after inflation. With attachToParent true and a null parent, this call
      // throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallInfoRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its id first and breaks on null. The throw after the block
    // therefore always reports the first absent view in this order, even if later ones are missing
    // too.
    missingId: {
      id = R.id.add_to_existing_contact;
      TextView addToExistingContact = ViewBindings.findChildViewById(rootView, id);
      if (addToExistingContact == null) {
        break missingId;
      }

      id = R.id.add_to_new_contact;
      TextView addToNewContact = ViewBindings.findChildViewById(rootView, id);
      if (addToNewContact == null) {
        break missingId;
      }

      id = R.id.call_info_country;
      TextView callInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (callInfoCountry == null) {
        break missingId;
      }

      id = R.id.call_info_divider;
      View callInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (callInfoDivider == null) {
        break missingId;
      }

      id = R.id.call_info_flag;
      ImageView callInfoFlag = ViewBindings.findChildViewById(rootView, id);
      if (callInfoFlag == null) {
        break missingId;
      }

      id = R.id.call_info_flag_and_country;
      RelativeLayout callInfoFlagAndCountry = ViewBindings.findChildViewById(rootView, id);
      if (callInfoFlagAndCountry == null) {
        break missingId;
      }

      id = R.id.call_info_name;
      TextView callInfoName = ViewBindings.findChildViewById(rootView, id);
      if (callInfoName == null) {
        break missingId;
      }

      id = R.id.call_info_new_contact_container;
      ConstraintLayout callInfoNewContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (callInfoNewContactContainer == null) {
        break missingId;
      }

      id = R.id.call_info_number;
      TextView callInfoNumber = ViewBindings.findChildViewById(rootView, id);
      if (callInfoNumber == null) {
        break missingId;
      }

      id = R.id.call_logs_list;
      ListView callLogsList = ViewBindings.findChildViewById(rootView, id);
      if (callLogsList == null) {
        break missingId;
      }

      // This cast sits between the call_logs_list and phone_numbers_list lookups. A root that is
      // not a NestedScrollView fails here with ClassCastException, before the last three views are
      // checked.
      NestedScrollView mainContainer = (NestedScrollView) rootView;

      id = R.id.phone_numbers_list;
      ListView phoneNumbersList = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumbersList == null) {
        break missingId;
      }

      id = R.id.profile_contact_img;
      ImageView profileContactImg = ViewBindings.findChildViewById(rootView, id);
      if (profileContactImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order. Swapping
      // two of the same type, such as the two ListViews, would still compile but put each list in
      // the other's field.
      return new CallInfoRedesignBinding((NestedScrollView) rootView, addToExistingContact,
          addToNewContact, callInfoCountry, callInfoDivider, callInfoFlag, callInfoFlagAndCountry,
          callInfoName, callInfoNewContactContainer, callInfoNumber, callLogsList, mainContainer,
          phoneNumbersList, profileContactImg, progressBar);
    }
    // getResourceName returns the qualified package:id/entry form. A NullPointerException is
    // thrown instead of returning null, which keeps the @NonNull result contract of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
