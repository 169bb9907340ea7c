/*
 * Wraps the view tree of R.layout.create_account in an object whose final fields hold each
 * required child view, so callers reach the form's inputs, checkboxes, button and spinner without
 * repeated id lookups. Callers use inflate, which inflates the layout and hands the root to bind,
 * or call bind directly on a tree they already have. bind looks up every required id in a fixed
 * order and calls the private constructor only when all are found. Otherwise it throws with the
 * resource name of the first absent id. The root ScrollView is also stored as parentScrollView, so
 * both refer to the same object.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.ui.R;

/**
 * Holds references only and adds no listeners or behaviour of its own. Because the constructor is
 * private, instances come only from bind.
 */
public final class CreateAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out through getRoot, and it is the
   * same object that parentScrollView holds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final View buttonBorder;

  @NonNull
  public final Button caButton;

  @NonNull
  public final RelativeLayout caButtonContainer;

  @NonNull
  public final RelativeLayout caButtonHolder;

  @NonNull
  public final TextInputEditText caCurrencyCode;

  @NonNull
  public final CustomTextInputLayout caCurrencyLayout;

  @NonNull
  public final TextInputEditText caEmail;

  @NonNull
  public final CustomTextInputLayout caEmailLayout;

  @NonNull
  public final TextInputEditText caFirstName;

  @NonNull
  public final CustomTextInputLayout caFirstNameLayout;

  @NonNull
  public final RelativeLayout caFormContainer;

  @NonNull
  public final TextView caGeneralDesc;

  @NonNull
  public final TextView caGeneralDesc2;

  @NonNull
  public final TextView caGeneralError;

  @NonNull
  public final LinearLayout caInputContainer;

  @NonNull
  public final TextInputEditText caLastName;

  @NonNull
  public final CustomTextInputLayout caLastNameLayout;

  @NonNull
  public final LinearLayout caNamesContainer;

  @NonNull
  public final CheckBox caNewsletter;

  @NonNull
  public final TextInputEditText caPassword;

  @NonNull
  public final CustomTextInputLayout caPasswordLayout;

  @NonNull
  public final RelativeLayout caPasswordLayoutContainer;

  @NonNull
  public final CheckBox caPrivacy;

  @NonNull
  public final TextInputEditText caReferralCode;

  @NonNull
  public final TextView caReferralCodeDescription;

  @NonNull
  public final CustomTextInputLayout caReferralCodeLayout;

  @NonNull
  public final RelativeLayout caReferralContainer;

  @NonNull
  public final ProgressBar caSpinner;

  @NonNull
  public final RelativeLayout caTermsContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final ImageView showPass;

  /**
   * Only stores the references. All null checks happen in bind before this is reached, so each
   * public field stays non-null for the object's lifetime.
   */
  private CreateAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView arrowRight,
      @NonNull View buttonBorder, @NonNull Button caButton,
      @NonNull RelativeLayout caButtonContainer, @NonNull RelativeLayout caButtonHolder,
      @NonNull TextInputEditText caCurrencyCode, @NonNull CustomTextInputLayout caCurrencyLayout,
      @NonNull TextInputEditText caEmail, @NonNull CustomTextInputLayout caEmailLayout,
      @NonNull TextInputEditText caFirstName, @NonNull CustomTextInputLayout caFirstNameLayout,
      @NonNull RelativeLayout caFormContainer, @NonNull TextView caGeneralDesc,
      @NonNull TextView caGeneralDesc2, @NonNull TextView caGeneralError,
      @NonNull LinearLayout caInputContainer, @NonNull TextInputEditText caLastName,
      @NonNull CustomTextInputLayout caLastNameLayout, @NonNull LinearLayout caNamesContainer,
      @NonNull CheckBox caNewsletter, @NonNull TextInputEditText caPassword,
      @NonNull CustomTextInputLayout caPasswordLayout,
      @NonNull RelativeLayout caPasswordLayoutContainer, @NonNull CheckBox caPrivacy,
      @NonNull TextInputEditText caReferralCode, @NonNull TextView caReferralCodeDescription,
      @NonNull CustomTextInputLayout caReferralCodeLayout,
      @NonNull RelativeLayout caReferralContainer, @NonNull ProgressBar caSpinner,
      @NonNull RelativeLayout caTermsContainer, @NonNull RelativeLayout header,
      @NonNull ImageView logo, @NonNull ScrollView parentScrollView, @NonNull ImageView showPass) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.buttonBorder = buttonBorder;
    this.caButton = caButton;
    this.caButtonContainer = caButtonContainer;
    this.caButtonHolder = caButtonHolder;
    this.caCurrencyCode = caCurrencyCode;
    this.caCurrencyLayout = caCurrencyLayout;
    this.caEmail = caEmail;
    this.caEmailLayout = caEmailLayout;
    this.caFirstName = caFirstName;
    this.caFirstNameLayout = caFirstNameLayout;
    this.caFormContainer = caFormContainer;
    this.caGeneralDesc = caGeneralDesc;
    this.caGeneralDesc2 = caGeneralDesc2;
    this.caGeneralError = caGeneralError;
    this.caInputContainer = caInputContainer;
    this.caLastName = caLastName;
    this.caLastNameLayout = caLastNameLayout;
    this.caNamesContainer = caNamesContainer;
    this.caNewsletter = caNewsletter;
    this.caPassword = caPassword;
    this.caPasswordLayout = caPasswordLayout;
    this.caPasswordLayoutContainer = caPasswordLayoutContainer;
    this.caPrivacy = caPrivacy;
    this.caReferralCode = caReferralCode;
    this.caReferralCodeDescription = caReferralCodeDescription;
    this.caReferralCodeLayout = caReferralCodeLayout;
    this.caReferralContainer = caReferralContainer;
    this.caSpinner = caSpinner;
    this.caTermsContainer = caTermsContainer;
    this.header = header;
    this.logo = logo;
    this.parentScrollView = parentScrollView;
    this.showPass = showPass;
  }

  /**
   * Satisfies ViewBinding by returning the root, typed as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no
   * container to build layout params from. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root by hand afterwards. This way the
   * binding is built on the inflated ScrollView, not on the parent that LayoutInflater returns
   * when it attaches.
   */
  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even though it does not attach lets the inflater build layout params for the
    // root that match the parent's type.
    View root = inflater.inflate(R.layout.create_account, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ScrollView. It works the same on a freshly inflated tree and on one inflated elsewhere,
   * as long as every required id is present below rootView.
   */
  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, when a break leaves this labeled block, it still
    // holds the id that failed. The block's only normal exit is the return, so the code after it
    // runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
      // reported. Example: if arrow_right and button_border are found but ca_button is absent, id
      // equals R.id.ca_button at the break and the message names that resource.
      id = R.id.arrow_right;
      // findChildViewById searches the views below rootView, not rootView itself. A view with the
      // right id but the wrong type fails the cast on this assignment rather than yielding null.
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.button_border;
      View buttonBorder = ViewBindings.findChildViewById(rootView, id);
      if (buttonBorder == null) {
        break missingId;
      }

      id = R.id.ca_button;
      Button caButton = ViewBindings.findChildViewById(rootView, id);
      if (caButton == null) {
        break missingId;
      }

      id = R.id.ca_button_container;
      RelativeLayout caButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (caButtonContainer == null) {
        break missingId;
      }

      id = R.id.ca_button_holder;
      RelativeLayout caButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (caButtonHolder == null) {
        break missingId;
      }

      id = R.id.ca_currency_code;
      TextInputEditText caCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (caCurrencyCode == null) {
        break missingId;
      }

      id = R.id.ca_currency_layout;
      CustomTextInputLayout caCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (caCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.ca_email;
      TextInputEditText caEmail = ViewBindings.findChildViewById(rootView, id);
      if (caEmail == null) {
        break missingId;
      }

      id = R.id.ca_email_layout;
      CustomTextInputLayout caEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (caEmailLayout == null) {
        break missingId;
      }

      id = R.id.ca_first_name;
      TextInputEditText caFirstName = ViewBindings.findChildViewById(rootView, id);
      if (caFirstName == null) {
        break missingId;
      }

      id = R.id.ca_first_name_layout;
      CustomTextInputLayout caFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (caFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.ca_form_container;
      RelativeLayout caFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (caFormContainer == null) {
        break missingId;
      }

      id = R.id.ca_general_desc;
      TextView caGeneralDesc = ViewBindings.findChildViewById(rootView, id);
      if (caGeneralDesc == null) {
        break missingId;
      }

      id = R.id.ca_general_desc2;
      TextView caGeneralDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (caGeneralDesc2 == null) {
        break missingId;
      }

      id = R.id.ca_general_error;
      TextView caGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (caGeneralError == null) {
        break missingId;
      }

      // The containers are required just like the inputs, so removing or renaming any of them in
      // the layout makes bind throw even if no caller uses that field.
      id = R.id.ca_input_container;
      LinearLayout caInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (caInputContainer == null) {
        break missingId;
      }

      id = R.id.ca_last_name;
      TextInputEditText caLastName = ViewBindings.findChildViewById(rootView, id);
      if (caLastName == null) {
        break missingId;
      }

      id = R.id.ca_last_name_layout;
      CustomTextInputLayout caLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (caLastNameLayout == null) {
        break missingId;
      }

      id = R.id.ca_names_container;
      LinearLayout caNamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (caNamesContainer == null) {
        break missingId;
      }

      id = R.id.ca_newsletter;
      CheckBox caNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (caNewsletter == null) {
        break missingId;
      }

      id = R.id.ca_password;
      TextInputEditText caPassword = ViewBindings.findChildViewById(rootView, id);
      if (caPassword == null) {
        break missingId;
      }

      id = R.id.ca_password_layout;
      CustomTextInputLayout caPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (caPasswordLayout == null) {
        break missingId;
      }

      id = R.id.ca_password_layout_container;
      RelativeLayout caPasswordLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (caPasswordLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ca_privacy;
      CheckBox caPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (caPrivacy == null) {
        break missingId;
      }

      id = R.id.ca_referral_code;
      TextInputEditText caReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (caReferralCode == null) {
        break missingId;
      }

      id = R.id.ca_referral_code_description;
      TextView caReferralCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (caReferralCodeDescription == null) {
        break missingId;
      }

      id = R.id.ca_referral_code_layout;
      CustomTextInputLayout caReferralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (caReferralCodeLayout == null) {
        break missingId;
      }

      id = R.id.ca_referral_container;
      RelativeLayout caReferralContainer = ViewBindings.findChildViewById(rootView, id);
      if (caReferralContainer == null) {
        break missingId;
      }

      id = R.id.ca_spinner;
      ProgressBar caSpinner = ViewBindings.findChildViewById(rootView, id);
      if (caSpinner == null) {
        break missingId;
      }

      id = R.id.ca_terms_container;
      RelativeLayout caTermsContainer = ViewBindings.findChildViewById(rootView, id);
      if (caTermsContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root itself serves as this field, so no lookup is made. The cast throws
      // ClassCastException if rootView is not a ScrollView, but only after every earlier lookup
      // has passed.
      ScrollView parentScrollView = (ScrollView) rootView;

      // show_pass is checked after the root cast. If the root is of the wrong type and show_pass
      // is also missing, the ClassCastException surfaces first.
      id = R.id.show_pass;
      ImageView showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets all fields be declared
      // non-null.
      return new CreateAccountBinding((ScrollView) rootView, arrowRight, buttonBorder, caButton,
          caButtonContainer, caButtonHolder, caCurrencyCode, caCurrencyLayout, caEmail,
          caEmailLayout, caFirstName, caFirstNameLayout, caFormContainer, caGeneralDesc,
          caGeneralDesc2, caGeneralError, caInputContainer, caLastName, caLastNameLayout,
          caNamesContainer, caNewsletter, caPassword, caPasswordLayout, caPasswordLayoutContainer,
          caPrivacy, caReferralCode, caReferralCodeDescription, caReferralCodeLayout,
          caReferralContainer, caSpinner, caTermsContainer, header, logo, parentScrollView,
          showPass);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name, so
    // the message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every view or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
