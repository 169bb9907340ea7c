/*
 * Wraps the forgot-password layout so its views are reached through typed fields. Both inflate
 * methods end in bind, which checks the required ids one by one in a fixed order and either builds
 * a complete binding or throws. A returned binding therefore never holds a missing view. The root
 * scroll view is kept twice, as rootView for getRoot and as fpParentScrollView, and both refer to
 * the same object.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.melnerio.ui.R;

/**
 * Holds the views of R.layout.forgot_password, whose root is the scroll view
 * fp_parent_scroll_view. Only bind constructs it, after every lookup has succeeded.
 */
public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button fpButton;

  @NonNull
  public final RelativeLayout fpButtonHolder;

  @NonNull
  public final EditText fpEmail;

  @NonNull
  public final TextInputLayout fpEmailLayout;

  @NonNull
  public final ImageView fpLogo;

  @NonNull
  public final ScrollView fpParentScrollView;

  @NonNull
  public final ProgressBar fpSpinner;

  @NonNull
  public final TextView fpSteps;

  private ForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull Button fpButton,
      @NonNull RelativeLayout fpButtonHolder, @NonNull EditText fpEmail,
      @NonNull TextInputLayout fpEmailLayout, @NonNull ImageView fpLogo,
      @NonNull ScrollView fpParentScrollView, @NonNull ProgressBar fpSpinner,
      @NonNull TextView fpSteps) {
    this.rootView = rootView;
    this.fpButton = fpButton;
    this.fpButtonHolder = fpButtonHolder;
    this.fpEmail = fpEmail;
    this.fpEmailLayout = fpEmailLayout;
    this.fpLogo = fpLogo;
    this.fpParentScrollView = fpParentScrollView;
    this.fpSpinner = fpSpinner;
    this.fpSteps = fpSteps;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent rather than the
    // layout root; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.forgot_password, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in turn. Throws NullPointerException naming the first missing
   * id, and ClassCastException if rootView is not a ScrollView.
   */
  @NonNull
  public static ForgotPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and the code past
    // the block can name it.
    int id;
    // Each break jumps straight to the throw after the block; the only other way out is the
    // return.
    missingId: {
      id = R.id.fp_button;
      Button fpButton = ViewBindings.findChildViewById(rootView, id);
      if (fpButton == null) {
        break missingId;
      }

      id = R.id.fp_button_holder;
      RelativeLayout fpButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (fpButtonHolder == null) {
        break missingId;
      }

      id = R.id.fp_email;
      EditText fpEmail = ViewBindings.findChildViewById(rootView, id);
      if (fpEmail == null) {
        break missingId;
      }

      id = R.id.fp_email_layout;
      TextInputLayout fpEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpEmailLayout == null) {
        break missingId;
      }

      id = R.id.fp_logo;
      ImageView fpLogo = ViewBindings.findChildViewById(rootView, id);
      if (fpLogo == null) {
        break missingId;
      }

      // The root itself; the child lookup does not search rootView, so it is taken by cast.
      ScrollView fpParentScrollView = (ScrollView) rootView;

      id = R.id.fp_spinner;
      ProgressBar fpSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fpSpinner == null) {
        break missingId;
      }

      id = R.id.fp_steps;
      TextView fpSteps = ViewBindings.findChildViewById(rootView, id);
      if (fpSteps == null) {
        break missingId;
      }

      // This cast repeats the one made for fpParentScrollView, which would already have thrown
      // ClassCastException had the root not been a ScrollView.
      return new ForgotPasswordBinding((ScrollView) rootView, fpButton, fpButtonHolder, fpEmail,
          fpEmailLayout, fpLogo, fpParentScrollView, fpSpinner, fpSteps);
    }
    // getResourceName gives the full package:type/entry name, ending in id/fp_steps when that is
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
