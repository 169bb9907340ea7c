/*
 * Wraps the views of the contact_list_footer_redesign layout, whose root is a ConstraintLayout, in
 * typed final fields so callers reach them without their own lookups. inflate reads the layout and
 * hands the root to bind. bind finds all ten child views by id, in the order they are declared,
 * and passes them to the private constructor. A binding is built only when every view is found;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.ui.R;

public final class ContactListFooterRedesignBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and returned by getRoot with its static type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addToSpeedDialContainer;

  @NonNull
  public final TextInputEditText companyEdit;

  @NonNull
  public final TextView contactAddToSpeedDialTv;

  @NonNull
  public final TextView contactCallOffline;

  @NonNull
  public final RelativeLayout contactCallOfflineContainer;

  @NonNull
  public final LinearLayout contactFooterButtons;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextInputLayout inputCompany;

  @NonNull
  public final TextInputLayout inputEmail;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found under rootView.
   */
  private ContactListFooterRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addToSpeedDialContainer, @NonNull TextInputEditText companyEdit,
      @NonNull TextView contactAddToSpeedDialTv, @NonNull TextView contactCallOffline,
      @NonNull RelativeLayout contactCallOfflineContainer,
      @NonNull LinearLayout contactFooterButtons, @NonNull TextInputEditText emailEdit,
      @NonNull View footerDivider, @NonNull TextInputLayout inputCompany,
      @NonNull TextInputLayout inputEmail) {
    this.rootView = rootView;
    this.addToSpeedDialContainer = addToSpeedDialContainer;
    this.companyEdit = companyEdit;
    this.contactAddToSpeedDialTv = contactAddToSpeedDialTv;
    this.contactCallOffline = contactCallOffline;
    this.contactCallOfflineContainer = contactCallOfflineContainer;
    this.contactFooterButtons = contactFooterButtons;
    this.emailEdit = emailEdit;
    this.footerDivider = footerDivider;
    this.inputCompany = inputCompany;
    this.inputEmail = inputEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against any container and
   * nothing is attached; callers add getRoot themselves.
   */
  @NonNull
  public static ContactListFooterRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListFooterRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it; attaching
    // stays false here and is done by the explicit addView. Passing true for attachToParent with a
    // null parent makes that addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.contact_list_footer_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and stops at the first one absent. A rootView that
   * is not a ConstraintLayout passes the lookups but throws ClassCastException at the cast in the
   * final construction.
   */
  @NonNull
  public static ContactListFooterRedesignBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.add_to_speed_dial_container;
      RelativeLayout addToSpeedDialContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToSpeedDialContainer == null) {
        break missingId;
      }

      id = R.id.company_edit;
      TextInputEditText companyEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyEdit == null) {
        break missingId;
      }

      id = R.id.contact_add_to_speed_dial_tv;
      TextView contactAddToSpeedDialTv = ViewBindings.findChildViewById(rootView, id);
      if (contactAddToSpeedDialTv == null) {
        break missingId;
      }

      id = R.id.contact_call_offline;
      TextView contactCallOffline = ViewBindings.findChildViewById(rootView, id);
      if (contactCallOffline == null) {
        break missingId;
      }

      id = R.id.contact_call_offline_container;
      RelativeLayout contactCallOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactCallOfflineContainer == null) {
        break missingId;
      }

      id = R.id.contact_footer_buttons;
      LinearLayout contactFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (contactFooterButtons == null) {
        break missingId;
      }

      id = R.id.email_edit;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.input_company;
      TextInputLayout inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so no field of the new binding is null.
      return new ContactListFooterRedesignBinding((ConstraintLayout) rootView,
          addToSpeedDialContainer, companyEdit, contactAddToSpeedDialTv, contactCallOffline,
          contactCallOfflineContainer, contactFooterButtons, emailEdit, footerDivider, inputCompany,
          inputEmail);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form; a missing email_edit, for example, gives a message ending in id/email_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
