/*
 * Wraps the view tree of R.layout.create_account_options in an object that exposes each of its
 * seven required children as a final field. The tree has a ConstraintLayout root. inflate inflates
 * the layout and passes the root to bind. bind looks up the ids in a fixed order and builds the
 * binding only when all of them are present; otherwise it throws, naming the first absent id.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.melnerio.ui.R;

public final class CreateAccountOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton appleButton;

  @NonNull
  public final TextView caoCancel;

  @NonNull
  public final Button caoEmail;

  @NonNull
  public final TextView caoTitle;

  @NonNull
  public final MaterialButton fbButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final TextView socialTitle;

  private CreateAccountOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton appleButton, @NonNull TextView caoCancel, @NonNull Button caoEmail,
      @NonNull TextView caoTitle, @NonNull MaterialButton fbButton,
      @NonNull MaterialButton googleButton, @NonNull TextView socialTitle) {
    this.rootView = rootView;
    this.appleButton = appleButton;
    this.caoCancel = caoCancel;
    this.caoEmail = caoEmail;
    this.caoTitle = caoTitle;
    this.fbButton = fbButton;
    this.googleButton = googleButton;
    this.socialTitle = socialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so the binding wraps the inflated
   * root rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static CreateAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_account_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id in lookup order, or ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static CreateAccountOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id of the failed lookup. The return is the only normal exit,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.apple_button;
      MaterialButton appleButton = ViewBindings.findChildViewById(rootView, id);
      if (appleButton == null) {
        break missingId;
      }

      id = R.id.cao_cancel;
      TextView caoCancel = ViewBindings.findChildViewById(rootView, id);
      if (caoCancel == null) {
        break missingId;
      }

      id = R.id.cao_email;
      Button caoEmail = ViewBindings.findChildViewById(rootView, id);
      if (caoEmail == null) {
        break missingId;
      }

      id = R.id.cao_title;
      TextView caoTitle = ViewBindings.findChildViewById(rootView, id);
      if (caoTitle == null) {
        break missingId;
      }

      id = R.id.fb_button;
      MaterialButton fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.google_button;
      MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.social_title;
      TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, and is exposed only through getRoot. The cast happens
      // after all seven lookups succeed.
      return new CreateAccountOptionsBinding((ConstraintLayout) rootView, appleButton, caoCancel,
          caoEmail, caoTitle, fbButton, googleButton, socialTitle);
    }
    // getResourceName turns the numeric id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
