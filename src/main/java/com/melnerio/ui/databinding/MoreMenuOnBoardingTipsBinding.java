/*
 * Binds the more_menu_on_boarding_tips tree, a RelativeLayout root with three text views, two
 * image views, a FrameLayout and two inner RelativeLayouts. It also exposes the root a second time
 * as mainContainer. Both inflate methods end in bind, which looks each child up by ID in a fixed
 * order and throws a NullPointerException naming the first one that is absent. The root is cast
 * instead of looked up, so it never causes that exception.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class MoreMenuOnBoardingTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeYourPlanText;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final ImageView footerArrow;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the same object as rootView; bind fills it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView manageActivityText;

  @NonNull
  public final ImageView middleArrow;

  @NonNull
  public final RelativeLayout myAccountExampleContainer;

  @NonNull
  public final RelativeLayout plansExampleContainer;

  private MoreMenuOnBoardingTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeYourPlanText, @NonNull TextView dismissText,
      @NonNull ImageView footerArrow, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout mainContainer, @NonNull TextView manageActivityText,
      @NonNull ImageView middleArrow, @NonNull RelativeLayout myAccountExampleContainer,
      @NonNull RelativeLayout plansExampleContainer) {
    this.rootView = rootView;
    this.changeYourPlanText = changeYourPlanText;
    this.dismissText = dismissText;
    this.footerArrow = footerArrow;
    this.frameLayout = frameLayout;
    this.mainContainer = mainContainer;
    this.manageActivityText = manageActivityText;
    this.middleArrow = middleArrow;
    this.myAccountExampleContainer = myAccountExampleContainer;
    this.plansExampleContainer = plansExampleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuOnBoardingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuOnBoardingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because an inflater asked to attach returns the parent, not
    // the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.more_menu_on_boarding_tips, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuOnBoardingTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first gap, so if dismiss_text and plans_example_container are both
      // absent, only dismiss_text is reported.
      id = R.id.change_your_plan_text;
      TextView changeYourPlanText = ViewBindings.findChildViewById(rootView, id);
      if (changeYourPlanText == null) {
        break missingId;
      }

      id = R.id.dismiss_text;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.footer_arrow;
      ImageView footerArrow = ViewBindings.findChildViewById(rootView, id);
      if (footerArrow == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing child checked earlier is still reported first,
      // but a root that is not a RelativeLayout throws ClassCastException before
      // manage_activity_text and the later IDs are checked.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.manage_activity_text;
      TextView manageActivityText = ViewBindings.findChildViewById(rootView, id);
      if (manageActivityText == null) {
        break missingId;
      }

      id = R.id.middle_arrow;
      ImageView middleArrow = ViewBindings.findChildViewById(rootView, id);
      if (middleArrow == null) {
        break missingId;
      }

      id = R.id.my_account_example_container;
      RelativeLayout myAccountExampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (myAccountExampleContainer == null) {
        break missingId;
      }

      id = R.id.plans_example_container;
      RelativeLayout plansExampleContainer = ViewBindings.findChildViewById(rootView, id);
      if (plansExampleContainer == null) {
        break missingId;
      }

      // The cast root and mainContainer are the same view, passed twice to fill both fields.
      return new MoreMenuOnBoardingTipsBinding((RelativeLayout) rootView, changeYourPlanText,
          dismissText, footerArrow, frameLayout, mainContainer, manageActivityText, middleArrow,
          myAccountExampleContainer, plansExampleContainer);
    }
    // Only reached through a break, so id is the ID of the missing child when getResourceName
    // converts it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
