/*
 * Holds typed references to the views of the create_account_redesign layout, whose root is a
 * ScrollView, so callers reach each input, checkbox, button and label through final fields instead
 * of repeated lookups. Callers either use an inflate overload, which inflates the layout and hands
 * the new root to bind, or call bind directly on a root that was inflated elsewhere. bind looks
 * the views up in a fixed order and throws at the first one that is absent; otherwise it passes
 * all of them to the private constructor. After that the binding only hands out the stored
 * references and does no further lookups.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.ui.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding stays tied to the one root it was built from.
 */
public final class CreateAccountRedesignBinding implements ViewBinding {
  /**
   * This is the top of the bound hierarchy and is returned by getRoot. It is not one of the
   * looked-up children, so no id check covers it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final View buttonBorder;

  @NonNull
  public final MaterialButton caButton;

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
  public final TextView caGeneralDesc;

  @NonNull
  public final TextView caGeneralDesc2;

  @NonNull
  public final TextView caGeneralError;

  @NonNull
  public final RelativeLayout caInputContainer;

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
  public final ImageView logo;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * finding a child with an id.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final ImageView showPass;

  /**
   * Only stores its arguments. bind has already checked each view for null before calling it, and
   * that is what makes the NonNull annotations hold.
   */
  private CreateAccountRedesignBinding(@NonNull ScrollView rootView, @NonNull ImageView arrowRight,
      @NonNull View buttonBorder, @NonNull MaterialButton caButton,
      @NonNull TextInputEditText caCurrencyCode, @NonNull CustomTextInputLayout caCurrencyLayout,
      @NonNull TextInputEditText caEmail, @NonNull CustomTextInputLayout caEmailLayout,
      @NonNull TextInputEditText caFirstName, @NonNull CustomTextInputLayout caFirstNameLayout,
      @NonNull TextView caGeneralDesc, @NonNull TextView caGeneralDesc2,
      @NonNull TextView caGeneralError, @NonNull RelativeLayout caInputContainer,
      @NonNull TextInputEditText caLastName, @NonNull CustomTextInputLayout caLastNameLayout,
      @NonNull LinearLayout caNamesContainer, @NonNull CheckBox caNewsletter,
      @NonNull TextInputEditText caPassword, @NonNull CustomTextInputLayout caPasswordLayout,
      @NonNull RelativeLayout caPasswordLayoutContainer, @NonNull CheckBox caPrivacy,
      @NonNull TextInputEditText caReferralCode, @NonNull TextView caReferralCodeDescription,
      @NonNull CustomTextInputLayout caReferralCodeLayout,
      @NonNull RelativeLayout caReferralContainer, @NonNull ProgressBar caSpinner,
      @NonNull ImageView logo, @NonNull ScrollView parentScrollView, @NonNull ImageView showPass) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.buttonBorder = buttonBorder;
    this.caButton = caButton;
    this.caCurrencyCode = caCurrencyCode;
    this.caCurrencyLayout = caCurrencyLayout;
    this.caEmail = caEmail;
    this.caEmailLayout = caEmailLayout;
    this.caFirstName = caFirstName;
    this.caFirstNameLayout = caFirstNameLayout;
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
    this.logo = logo;
    this.parentScrollView = parentScrollView;
    this.showPass = showPass;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static CreateAccountRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root afterwards. The parent, when
   * given, still supplies layout parameters, while bind receives the layout root itself rather
   * than the parent that LayoutInflater returns when it attaches.
   */
  @NonNull
  public static CreateAccountRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_account_redesign, parent, false);
    // parent is nullable, but passing null together with attachToParent true fails here with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids. The lookups use ViewBindings.findChildViewById,
   * which searches the root's descendants but not the root itself.
   */
  @NonNull
  public static CreateAccountRedesignBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Each break leaves this block at the first missing view, and only a run in which every lookup
    // succeeds reaches the return inside it. For example, if the layout lacks ca_email but has the
    // five views checked before it, the sixth check breaks with id equal to R.id.ca_email, and the
    // later views are never searched.
    missingId: {
      id = R.id.arrow_right;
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
      MaterialButton caButton = ViewBindings.findChildViewById(rootView, id);
      if (caButton == null) {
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

      id = R.id.ca_input_container;
      RelativeLayout caInputContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root itself serves as the parent scroll view, so it is cast here instead of being
      // found as a child. A root that is not a ScrollView throws ClassCastException at this line,
      // before show_pass is checked.
      ScrollView parentScrollView = (ScrollView) rootView;

      id = R.id.show_pass;
      ImageView showPass = ViewBindings.findChildViewById(rootView, id);
      if (showPass == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object as parentScrollView, so getRoot and
      // parentScrollView return one view.
      return new CreateAccountRedesignBinding((ScrollView) rootView, arrowRight, buttonBorder,
          caButton, caCurrencyCode, caCurrencyLayout, caEmail, caEmailLayout, caFirstName,
          caFirstNameLayout, caGeneralDesc, caGeneralDesc2, caGeneralError, caInputContainer,
          caLastName, caLastNameLayout, caNamesContainer, caNewsletter, caPassword,
          caPasswordLayout, caPasswordLayoutContainer, caPrivacy, caReferralCode,
          caReferralCodeDescription, caReferralCodeLayout, caReferralContainer, caSpinner, logo,
          parentScrollView, showPass);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, for example one ending in id/ca_email, so the message names the layout entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, which matches the non-null contract of
    // the field it would have filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
