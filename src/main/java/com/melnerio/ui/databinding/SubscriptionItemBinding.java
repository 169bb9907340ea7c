/*
 * Inflates the subscription_item layout and wraps its RelativeLayout root with references to eight
 * child views: image views, text views, a progress bar and a nested RelativeLayout. Each inflate
 * overload hands the new tree to bind, which checks the children one by one in a fixed order. bind
 * constructs the binding only once every one is found. The first child found missing ends bind
 * with a NullPointerException whose message carries that id's resource name.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView planInfinite;

  @NonNull
  public final TextView planLabel;

  @NonNull
  public final ImageView planLowBalance;

  @NonNull
  public final ImageView planLowBalanceWithText;

  @NonNull
  public final TextView planName;

  @NonNull
  public final ProgressBar planProgressBar;

  @NonNull
  public final TextView planRemaining;

  @NonNull
  public final RelativeLayout planRemainingContainer;

  /**
   * Private, so the only way to get an instance is through bind, which has already found each of
   * these views.
   */
  private SubscriptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView planInfinite, @NonNull TextView planLabel,
      @NonNull ImageView planLowBalance, @NonNull ImageView planLowBalanceWithText,
      @NonNull TextView planName, @NonNull ProgressBar planProgressBar,
      @NonNull TextView planRemaining, @NonNull RelativeLayout planRemainingContainer) {
    this.rootView = rootView;
    this.planInfinite = planInfinite;
    this.planLabel = planLabel;
    this.planLowBalance = planLowBalance;
    this.planLowBalanceWithText = planLowBalanceWithText;
    this.planName = planName;
    this.planProgressBar = planProgressBar;
    this.planRemaining = planRemaining;
    this.planRemainingContainer = planRemainingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and the inflater has no
    // container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_item, parent, false);
    // The inflater was told not to attach, so adding here is the only attach. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block before the return. Control then falls through to the
    // error path below, with id set to the view that was not found.
    missingId: {
      id = R.id.plan_infinite;
      ImageView planInfinite = ViewBindings.findChildViewById(rootView, id);
      if (planInfinite == null) {
        break missingId;
      }

      id = R.id.plan_label;
      TextView planLabel = ViewBindings.findChildViewById(rootView, id);
      if (planLabel == null) {
        break missingId;
      }

      id = R.id.plan_low_balance;
      ImageView planLowBalance = ViewBindings.findChildViewById(rootView, id);
      if (planLowBalance == null) {
        break missingId;
      }

      id = R.id.plan_low_balance_with_text;
      ImageView planLowBalanceWithText = ViewBindings.findChildViewById(rootView, id);
      if (planLowBalanceWithText == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_progress_bar;
      ProgressBar planProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (planProgressBar == null) {
        break missingId;
      }

      id = R.id.plan_remaining;
      TextView planRemaining = ViewBindings.findChildViewById(rootView, id);
      if (planRemaining == null) {
        break missingId;
      }

      id = R.id.plan_remaining_container;
      RelativeLayout planRemainingContainer = ViewBindings.findChildViewById(rootView, id);
      if (planRemainingContainer == null) {
        break missingId;
      }

      // Casting assumes the root of subscription_item is a RelativeLayout. bind only checks
      // children, so a different root type would fail here with ClassCastException.
      return new SubscriptionItemBinding((RelativeLayout) rootView, planInfinite, planLabel,
          planLowBalance, planLowBalanceWithText, planName, planProgressBar, planRemaining,
          planRemainingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
