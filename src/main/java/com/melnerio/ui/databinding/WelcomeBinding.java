/*
 * Binds the welcome layout, whose root is a ScrollView, to a holder exposing twenty public view
 * fields: texts, images, two buttons with their containers, a progress bar and three pairs of step
 * titles. inflate builds the tree and passes its root to bind, which looks up each required
 * descendant by id in a fixed order. bind keeps the id of the current lookup so that the first
 * absent view can be named in a NullPointerException. Only bind calls the private constructor, so
 * every field of a returned binding is non-null.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView caGeneralDesc;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout lineAndDots;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the same ScrollView object as rootView, because bind fills it with the root itself
   * rather than with a lookup.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final Button welcomeBtn1;

  @NonNull
  public final RelativeLayout welcomeBtn1Container;

  @NonNull
  public final Button welcomeBtn2;

  @NonNull
  public final RelativeLayout welcomeBtn2Container;

  @NonNull
  public final ImageView welcomeIcon;

  @NonNull
  public final ImageView welcomeLogout;

  @NonNull
  public final RelativeLayout welcomeParent;

  @NonNull
  public final ProgressBar welcomeSpinner;

  @NonNull
  public final TextView welcomeStep1SubTitle;

  @NonNull
  public final TextView welcomeStep1Title;

  @NonNull
  public final TextView welcomeStep2SubTitle;

  @NonNull
  public final TextView welcomeStep2Title;

  @NonNull
  public final TextView welcomeStep3SubTitle;

  @NonNull
  public final TextView welcomeStep3Title;

  @NonNull
  public final RelativeLayout welcomeSteps;

  private WelcomeBinding(@NonNull ScrollView rootView, @NonNull TextView caGeneralDesc,
      @NonNull RelativeLayout header, @NonNull RelativeLayout lineAndDots, @NonNull ImageView logo,
      @NonNull ScrollView parentScrollView, @NonNull Button welcomeBtn1,
      @NonNull RelativeLayout welcomeBtn1Container, @NonNull Button welcomeBtn2,
      @NonNull RelativeLayout welcomeBtn2Container, @NonNull ImageView welcomeIcon,
      @NonNull ImageView welcomeLogout, @NonNull RelativeLayout welcomeParent,
      @NonNull ProgressBar welcomeSpinner, @NonNull TextView welcomeStep1SubTitle,
      @NonNull TextView welcomeStep1Title, @NonNull TextView welcomeStep2SubTitle,
      @NonNull TextView welcomeStep2Title, @NonNull TextView welcomeStep3SubTitle,
      @NonNull TextView welcomeStep3Title, @NonNull RelativeLayout welcomeSteps) {
    this.rootView = rootView;
    this.caGeneralDesc = caGeneralDesc;
    this.header = header;
    this.lineAndDots = lineAndDots;
    this.logo = logo;
    this.parentScrollView = parentScrollView;
    this.welcomeBtn1 = welcomeBtn1;
    this.welcomeBtn1Container = welcomeBtn1Container;
    this.welcomeBtn2 = welcomeBtn2;
    this.welcomeBtn2Container = welcomeBtn2Container;
    this.welcomeIcon = welcomeIcon;
    this.welcomeLogout = welcomeLogout;
    this.welcomeParent = welcomeParent;
    this.welcomeSpinner = welcomeSpinner;
    this.welcomeStep1SubTitle = welcomeStep1SubTitle;
    this.welcomeStep1Title = welcomeStep1Title;
    this.welcomeStep2SubTitle = welcomeStep2SubTitle;
    this.welcomeStep2Title = welcomeStep2Title;
    this.welcomeStep3SubTitle = welcomeStep3SubTitle;
    this.welcomeStep3Title = welcomeStep3Title;
    this.welcomeSteps = welcomeSteps;
  }

  /**
   * Returns the ScrollView that was given to bind, the same object as parentScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so parent only supplies layout
    // params and bind always receives the ScrollView root. addView attaches it afterwards, and a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the constructor call and reaches the throw with id
    // still set to the lookup that found nothing. When several views are missing, only the
    // earliest in this order, starting at ca_general_desc, is reported.
    missingId: {
      id = R.id.ca_general_desc;
      TextView caGeneralDesc = ViewBindings.findChildViewById(rootView, id);
      if (caGeneralDesc == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.line_and_dots;
      RelativeLayout lineAndDots = ViewBindings.findChildViewById(rootView, id);
      if (lineAndDots == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants and would not return the root itself. This cast runs after the first four
      // lookups. With a non-ScrollView root, a missing ca_general_desc, header, line_and_dots or
      // logo is still reported as a NullPointerException; otherwise a ClassCastException comes
      // first.
      ScrollView parentScrollView = (ScrollView) rootView;

      id = R.id.welcome_btn_1;
      Button welcomeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtn1 == null) {
        break missingId;
      }

      id = R.id.welcome_btn_1_container;
      RelativeLayout welcomeBtn1Container = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtn1Container == null) {
        break missingId;
      }

      id = R.id.welcome_btn_2;
      Button welcomeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtn2 == null) {
        break missingId;
      }

      id = R.id.welcome_btn_2_container;
      RelativeLayout welcomeBtn2Container = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBtn2Container == null) {
        break missingId;
      }

      id = R.id.welcome_icon;
      ImageView welcomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeIcon == null) {
        break missingId;
      }

      id = R.id.welcome_logout;
      ImageView welcomeLogout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogout == null) {
        break missingId;
      }

      id = R.id.welcome_parent;
      RelativeLayout welcomeParent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeParent == null) {
        break missingId;
      }

      id = R.id.welcome_spinner;
      ProgressBar welcomeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSpinner == null) {
        break missingId;
      }

      id = R.id.welcome_step1_sub_title;
      TextView welcomeStep1SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStep1SubTitle == null) {
        break missingId;
      }

      id = R.id.welcome_step1_title;
      TextView welcomeStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStep1Title == null) {
        break missingId;
      }

      id = R.id.welcome_step2_sub_title;
      TextView welcomeStep2SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStep2SubTitle == null) {
        break missingId;
      }

      id = R.id.welcome_step2_title;
      TextView welcomeStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStep2Title == null) {
        break missingId;
      }

      id = R.id.welcome_step3_sub_title;
      TextView welcomeStep3SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStep3SubTitle == null) {
        break missingId;
      }

      id = R.id.welcome_step3_title;
      TextView welcomeStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (welcomeStep3Title == null) {
        break missingId;
      }

      // welcome_steps is the last lookup, so it is reported as missing only when every earlier
      // view was found.
      id = R.id.welcome_steps;
      RelativeLayout welcomeSteps = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSteps == null) {
        break missingId;
      }

      // The root appears twice in this call, once cast here and once as parentScrollView from the
      // earlier cast, so both fields refer to one object.
      return new WelcomeBinding((ScrollView) rootView, caGeneralDesc, header, lineAndDots, logo,
          parentScrollView, welcomeBtn1, welcomeBtn1Container, welcomeBtn2, welcomeBtn2Container,
          welcomeIcon, welcomeLogout, welcomeParent, welcomeSpinner, welcomeStep1SubTitle,
          welcomeStep1Title, welcomeStep2SubTitle, welcomeStep2Title, welcomeStep3SubTitle,
          welcomeStep3Title, welcomeSteps);
    }
    // For example, if only welcome_logout is absent, id holds R.id.welcome_logout here and the
    // message ends in id/welcome_logout. The resources are read from the root view passed to bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
