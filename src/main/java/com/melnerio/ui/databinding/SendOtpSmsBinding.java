/*
 * Holds typed references to the send_otp_sms layout: an image, a description text, a Button and a
 * ProgressBar, with the ConstraintLayout root also exposed as mainContainer. inflate builds the
 * tree and hands its root to bind, which looks up the four children in order and reuses the root
 * for the container. It builds the binding only when all four children are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class SendOtpSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same view object as rootView and getRoot(); it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView sendOtpDesc;

  @NonNull
  public final Button sendOtpSmsBtn;

  @NonNull
  public final ProgressBar sendOtpSmsSpinner;

  private SendOtpSmsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView sendOtpDesc,
      @NonNull Button sendOtpSmsBtn, @NonNull ProgressBar sendOtpSmsSpinner) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.sendOtpDesc = sendOtpDesc;
    this.sendOtpSmsBtn = sendOtpSmsBtn;
    this.sendOtpSmsSpinner = sendOtpSmsSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendOtpSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendOtpSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_otp_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendOtpSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If imageView is missing, binding fails before the root is cast, so the error names imageView
    // rather than reporting a class mismatch.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root because the child lookup does not examine the root itself; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.send_otp_desc;
      TextView sendOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpDesc == null) {
        break missingId;
      }

      id = R.id.send_otp_sms_btn;
      Button sendOtpSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpSmsBtn == null) {
        break missingId;
      }

      id = R.id.send_otp_sms_spinner;
      ProgressBar sendOtpSmsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpSmsSpinner == null) {
        break missingId;
      }

      return new SendOtpSmsBinding((ConstraintLayout) rootView, imageView, mainContainer,
          sendOtpDesc, sendOtpSmsBtn, sendOtpSmsSpinner);
    }
    // getResourceName gives the package-qualified name for id, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
