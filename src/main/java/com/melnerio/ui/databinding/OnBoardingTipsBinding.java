/*
 * Binds the on_boarding_tips layout, giving callers typed access to its tip texts, images and the
 * nested containers that group them. The inflate overloads create the root detached, attach it
 * only when asked, and delegate to bind. bind looks up fourteen children by id in a fixed order
 * and throws on the first one missing. mainContainer is not a child but the root itself, so
 * getRoot() and mainContainer return the same view, and a change made through either affects both.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class OnBoardingTipsBinding implements ViewBinding {
  /**
   * Refers to the same view as mainContainer. This field backs getRoot(), which ViewBinding
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigInternationalNumberExample;

  @NonNull
  public final TextView callerIdDescription;

  @NonNull
  public final ImageView callerIdImageview;

  @NonNull
  public final LinearLayout descriptions;

  @NonNull
  public final RelativeLayout leftSideIconAndArrowContainer;

  /**
   * Not a descendant: bind stores the cast root here, so there is no id lookup and this field can
   * never be why bind throws.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout numberFormatDescriptionContainer;

  @NonNull
  public final TextView readyText;

  @NonNull
  public final RelativeLayout readyToGoContainer;

  @NonNull
  public final RelativeLayout rightSideIconAndArrowContainer;

  @NonNull
  public final LinearLayout sideContainers;

  @NonNull
  public final TextView speedDialDescription;

  @NonNull
  public final ImageView speedDialImageview;

  @NonNull
  public final TextView tapToContinueText;

  @NonNull
  public final RelativeLayout telloDescriptions;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null. rootView
   * and mainContainer receive the same reference.
   */
  private OnBoardingTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bigInternationalNumberExample, @NonNull TextView callerIdDescription,
      @NonNull ImageView callerIdImageview, @NonNull LinearLayout descriptions,
      @NonNull RelativeLayout leftSideIconAndArrowContainer,
      @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout numberFormatDescriptionContainer, @NonNull TextView readyText,
      @NonNull RelativeLayout readyToGoContainer,
      @NonNull RelativeLayout rightSideIconAndArrowContainer,
      @NonNull LinearLayout sideContainers, @NonNull TextView speedDialDescription,
      @NonNull ImageView speedDialImageview, @NonNull TextView tapToContinueText,
      @NonNull RelativeLayout telloDescriptions) {
    this.rootView = rootView;
    this.bigInternationalNumberExample = bigInternationalNumberExample;
    this.callerIdDescription = callerIdDescription;
    this.callerIdImageview = callerIdImageview;
    this.descriptions = descriptions;
    this.leftSideIconAndArrowContainer = leftSideIconAndArrowContainer;
    this.mainContainer = mainContainer;
    this.numberFormatDescriptionContainer = numberFormatDescriptionContainer;
    this.readyText = readyText;
    this.readyToGoContainer = readyToGoContainer;
    this.rightSideIconAndArrowContainer = rightSideIconAndArrowContainer;
    this.sideContainers = sideContainers;
    this.speedDialDescription = speedDialDescription;
    this.speedDialImageview = speedDialImageview;
    this.tapToContinueText = tapToContinueText;
    this.telloDescriptions = telloDescriptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are applied, and nothing is attached.
    return OnBoardingTipsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself, not the parent. Passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.on_boarding_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OnBoardingTipsBinding.bind(root);
  }

  @NonNull
  public static OnBoardingTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of field name, and that order decides which id is reported
    // when several children are missing.
    missingId: {
      id = R.id.big_international_number_example;
      TextView bigInternationalNumberExample = ViewBindings.findChildViewById(rootView, id);
      if (bigInternationalNumberExample == null) {
        break missingId;
      }

      id = R.id.caller_id_description;
      TextView callerIdDescription = ViewBindings.findChildViewById(rootView, id);
      if (callerIdDescription == null) {
        break missingId;
      }

      id = R.id.caller_id_imageview;
      ImageView callerIdImageview = ViewBindings.findChildViewById(rootView, id);
      if (callerIdImageview == null) {
        break missingId;
      }

      // descriptions and sideContainers are assigned as LinearLayout while the other containers
      // are RelativeLayout. A view whose class does not match its field throws ClassCastException
      // here instead of the missing-view exception.
      id = R.id.descriptions;
      LinearLayout descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.left_side_icon_and_arrow_container;
      RelativeLayout leftSideIconAndArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftSideIconAndArrowContainer == null) {
        break missingId;
      }

      // The root fills the mainContainer slot. It is cast only after the first five lookups
      // succeed, so a layout missing one of those reports that id even if the root is not a
      // RelativeLayout.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.number_format_description_container;
      RelativeLayout numberFormatDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberFormatDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.ready_text;
      TextView readyText = ViewBindings.findChildViewById(rootView, id);
      if (readyText == null) {
        break missingId;
      }

      id = R.id.ready_to_go_container;
      RelativeLayout readyToGoContainer = ViewBindings.findChildViewById(rootView, id);
      if (readyToGoContainer == null) {
        break missingId;
      }

      id = R.id.right_side_icon_and_arrow_container;
      RelativeLayout rightSideIconAndArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightSideIconAndArrowContainer == null) {
        break missingId;
      }

      id = R.id.side_containers;
      LinearLayout sideContainers = ViewBindings.findChildViewById(rootView, id);
      if (sideContainers == null) {
        break missingId;
      }

      id = R.id.speed_dial_description;
      TextView speedDialDescription = ViewBindings.findChildViewById(rootView, id);
      if (speedDialDescription == null) {
        break missingId;
      }

      id = R.id.speed_dial_imageview;
      ImageView speedDialImageview = ViewBindings.findChildViewById(rootView, id);
      if (speedDialImageview == null) {
        break missingId;
      }

      id = R.id.tap_to_continue_text;
      TextView tapToContinueText = ViewBindings.findChildViewById(rootView, id);
      if (tapToContinueText == null) {
        break missingId;
      }

      id = R.id.tello_descriptions;
      RelativeLayout telloDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (telloDescriptions == null) {
        break missingId;
      }

      // mainContainer is passed twice: once as rootView and once as the field of the same name.
      return new OnBoardingTipsBinding(mainContainer, bigInternationalNumberExample,
          callerIdDescription, callerIdImageview, descriptions, leftSideIconAndArrowContainer,
          mainContainer, numberFormatDescriptionContainer, readyText, readyToGoContainer,
          rightSideIconAndArrowContainer, sideContainers, speedDialDescription, speedDialImageview,
          tapToContinueText, telloDescriptions);
    }
    // Example: with every child present except tello_descriptions, the thirteen earlier checks
    // pass, id holds tello_descriptions, and the message ends in id/tello_descriptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
