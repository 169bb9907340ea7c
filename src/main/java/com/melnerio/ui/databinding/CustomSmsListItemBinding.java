/*
 * Binds the custom_sms_list_item layout into a holder with one typed field per child view: a
 * RelativeLayout root containing four TextViews, a nested RelativeLayout and a ProgressBar.
 * Callers either inflate the layout through an inflate overload or pass an already inflated view
 * to bind. Both paths end in bind, which looks up each child by id and builds the holder only when
 * every child exists. A missing child stops binding with a NullPointerException naming its
 * resource, so the fields and the layout's ids must stay in step.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class CustomSmsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customSmsListBody;

  @NonNull
  public final RelativeLayout customSmsListBodyContainer;

  @NonNull
  public final TextView customSmsListDate;

  @NonNull
  public final TextView customSmsListMessage;

  @NonNull
  public final TextView customSmsListStatus;

  @NonNull
  public final ProgressBar progressSms;

  private CustomSmsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customSmsListBody, @NonNull RelativeLayout customSmsListBodyContainer,
      @NonNull TextView customSmsListDate, @NonNull TextView customSmsListMessage,
      @NonNull TextView customSmsListStatus, @NonNull ProgressBar progressSms) {
    this.rootView = rootView;
    this.customSmsListBody = customSmsListBody;
    this.customSmsListBodyContainer = customSmsListBodyContainer;
    this.customSmsListDate = customSmsListDate;
    this.customSmsListMessage = customSmsListMessage;
    this.customSmsListStatus = customSmsListStatus;
    this.progressSms = progressSms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSmsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSmsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, while parent still supplies layout params. The view is then added by hand. A true
    // attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_sms_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSmsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so a labelled break leaves id holding the
    // view that was not found. If both the date and the status views were absent, the date lookup
    // runs first and R.id.custom_sms_list_date is reported.
    missingId: {
      id = R.id.custom_sms_list_body;
      TextView customSmsListBody = ViewBindings.findChildViewById(rootView, id);
      if (customSmsListBody == null) {
        break missingId;
      }

      id = R.id.custom_smsListBody_container;
      RelativeLayout customSmsListBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (customSmsListBodyContainer == null) {
        break missingId;
      }

      id = R.id.custom_sms_list_date;
      TextView customSmsListDate = ViewBindings.findChildViewById(rootView, id);
      if (customSmsListDate == null) {
        break missingId;
      }

      id = R.id.custom_sms_list_message;
      TextView customSmsListMessage = ViewBindings.findChildViewById(rootView, id);
      if (customSmsListMessage == null) {
        break missingId;
      }

      id = R.id.custom_sms_list_status;
      TextView customSmsListStatus = ViewBindings.findChildViewById(rootView, id);
      if (customSmsListStatus == null) {
        break missingId;
      }

      id = R.id.progress_sms;
      ProgressBar progressSms = ViewBindings.findChildViewById(rootView, id);
      if (progressSms == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new CustomSmsListItemBinding((RelativeLayout) rootView, customSmsListBody,
          customSmsListBodyContainer, customSmsListDate, customSmsListMessage, customSmsListStatus,
          progressSms);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
