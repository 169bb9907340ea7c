/*
 * Gives typed access to the five child views of the call_info_item layout: four TextViews and one
 * ImageView. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each child by id in a fixed order and either builds the holder or throws, naming the first view
 * it could not find. The holder keeps only final references taken at construction and has no other
 * state.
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

public final class CallInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView callLogDate;

  @NonNull
  public final TextView callLogDuration;

  @NonNull
  public final TextView callLogHour;

  @NonNull
  public final TextView callLogStatus;

  @NonNull
  public final ImageView callLogType;

  private CallInfoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView callLogDate,
      @NonNull TextView callLogDuration, @NonNull TextView callLogHour,
      @NonNull TextView callLogStatus, @NonNull ImageView callLogType) {
    this.rootView = rootView;
    this.callLogDate = callLogDate;
    this.callLogDuration = callLogDuration;
    this.callLogHour = callLogHour;
    this.callLogStatus = callLogStatus;
    this.callLogType = callLogType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, while attaching
    // is always refused here. Attaching happens in the next step instead, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.call_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id holding the view
    // that was absent. For example, if date and duration are found but call_log_hour is not, id is
    // R.id.call_log_hour and the message names that entry.
    missingId: {
      id = R.id.call_log_date;
      TextView callLogDate = ViewBindings.findChildViewById(rootView, id);
      if (callLogDate == null) {
        break missingId;
      }

      id = R.id.call_log_duration;
      TextView callLogDuration = ViewBindings.findChildViewById(rootView, id);
      if (callLogDuration == null) {
        break missingId;
      }

      id = R.id.call_log_hour;
      TextView callLogHour = ViewBindings.findChildViewById(rootView, id);
      if (callLogHour == null) {
        break missingId;
      }

      id = R.id.call_log_status;
      TextView callLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (callLogStatus == null) {
        break missingId;
      }

      id = R.id.call_log_type;
      ImageView callLogType = ViewBindings.findChildViewById(rootView, id);
      if (callLogType == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. It runs only after all five
      // lookups succeed, so a root of another type throws ClassCastException here rather than the
      // missing-view error.
      return new CallInfoItemBinding((RelativeLayout) rootView, callLogDate, callLogDuration,
          callLogHour, callLogStatus, callLogType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
