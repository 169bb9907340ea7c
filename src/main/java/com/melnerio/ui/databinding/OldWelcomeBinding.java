/*
 * Exposes the old_welcome layout's ten named children (email texts, icons, logo, store name and
 * message holders) as final fields of one binding object. Creation always goes through bind: the
 * inflate overloads only produce the detached root and optionally attach it. bind walks the ids in
 * a fixed order and either returns a fully populated instance or throws. Every field is resolved
 * before the private constructor runs, so a constructed binding never has a null child and callers
 * can read fields without checks.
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

/**
 * A wrapper over a View with direct field access to its child views.
 */
public final class OldWelcomeBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns as the exact view to add to a parent or set as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cacAboveEmailText;

  @NonNull
  public final TextView cacAccountCreated;

  @NonNull
  public final TextView cacEmail;

  @NonNull
  public final RelativeLayout cacEmailHolder;

  @NonNull
  public final ImageView cacEmailIcon;

  @NonNull
  public final TextView oldWelcomeDescription;

  @NonNull
  public final ImageView oldWelcomeLogo;

  @NonNull
  public final TextView oldWelcomeStoreName;

  @NonNull
  public final RelativeLayout oldWelcomeStoreWelcomeMessage;

  @NonNull
  public final TextView oldWelcomeYourText;

  private OldWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cacAboveEmailText, @NonNull TextView cacAccountCreated,
      @NonNull TextView cacEmail, @NonNull RelativeLayout cacEmailHolder,
      @NonNull ImageView cacEmailIcon, @NonNull TextView oldWelcomeDescription,
      @NonNull ImageView oldWelcomeLogo, @NonNull TextView oldWelcomeStoreName,
      @NonNull RelativeLayout oldWelcomeStoreWelcomeMessage,
      @NonNull TextView oldWelcomeYourText) {
    this.rootView = rootView;
    this.cacAboveEmailText = cacAboveEmailText;
    this.cacAccountCreated = cacAccountCreated;
    this.cacEmail = cacEmail;
    this.cacEmailHolder = cacEmailHolder;
    this.cacEmailIcon = cacEmailIcon;
    this.oldWelcomeDescription = oldWelcomeDescription;
    this.oldWelcomeLogo = oldWelcomeLogo;
    this.oldWelcomeStoreName = oldWelcomeStoreName;
    this.oldWelcomeStoreWelcomeMessage = oldWelcomeStoreWelcomeMessage;
    this.oldWelcomeYourText = oldWelcomeYourText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the view themselves, for example through
    // setContentView(binding.getRoot()).
    return OldWelcomeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static OldWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation compute the root's LayoutParams while false leaves the parent
    // untouched. Attaching happens only in the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.old_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OldWelcomeBinding.bind(root);
  }

  @NonNull
  public static OldWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup reassigns id before searching, so at any break the variable names exactly the
    // child that failed. For example, if cac_email is absent, the first two lookups succeed, id
    // holds cac_email, and the message names it.
    missingId: {
      id = R.id.cac_above_email_text;
      TextView cacAboveEmailText = ViewBindings.findChildViewById(rootView, id);
      if (cacAboveEmailText == null) {
        break missingId;
      }

      id = R.id.cac_account_created;
      TextView cacAccountCreated = ViewBindings.findChildViewById(rootView, id);
      if (cacAccountCreated == null) {
        break missingId;
      }

      id = R.id.cac_email;
      TextView cacEmail = ViewBindings.findChildViewById(rootView, id);
      if (cacEmail == null) {
        break missingId;
      }

      id = R.id.cac_email_holder;
      // findChildViewById is generic, so a view with this id that is not a RelativeLayout throws
      // ClassCastException at this assignment rather than producing the missing-view message.
      RelativeLayout cacEmailHolder = ViewBindings.findChildViewById(rootView, id);
      if (cacEmailHolder == null) {
        break missingId;
      }

      id = R.id.cac_email_icon;
      ImageView cacEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacEmailIcon == null) {
        break missingId;
      }

      id = R.id.old_welcome_description;
      TextView oldWelcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (oldWelcomeDescription == null) {
        break missingId;
      }

      id = R.id.old_welcome_logo;
      ImageView oldWelcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (oldWelcomeLogo == null) {
        break missingId;
      }

      id = R.id.old_welcome_store_name;
      TextView oldWelcomeStoreName = ViewBindings.findChildViewById(rootView, id);
      if (oldWelcomeStoreName == null) {
        break missingId;
      }

      id = R.id.old_welcome_store_welcome_message;
      RelativeLayout oldWelcomeStoreWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (oldWelcomeStoreWelcomeMessage == null) {
        break missingId;
      }

      id = R.id.old_welcome_your_text;
      TextView oldWelcomeYourText = ViewBindings.findChildViewById(rootView, id);
      if (oldWelcomeYourText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The cast runs only after all ten lookups have passed,
      // so a missing child is reported before a wrong root type.
      return new OldWelcomeBinding((RelativeLayout) rootView, cacAboveEmailText, cacAccountCreated,
          cacEmail, cacEmailHolder, cacEmailIcon, oldWelcomeDescription, oldWelcomeLogo,
          oldWelcomeStoreName, oldWelcomeStoreWelcomeMessage, oldWelcomeYourText);
    }
    // Reached only through a break. The id is turned into its resource name so the exception names
    // the layout child instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
