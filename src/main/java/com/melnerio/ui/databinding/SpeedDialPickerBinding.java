/*
 * Wraps the speed-dial picker layout, a RelativeLayout root holding the text view emptySdList and
 * the list view mainSdList, in typed fields. The inflate methods end in bind, which finds both
 * children or throws, so a returned binding always has all three views.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * Holds the views of R.layout.speed_dial_picker. Only bind constructs it, after every lookup has
 * succeeded.
 */
public final class SpeedDialPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptySdList;

  @NonNull
  public final ListView mainSdList;

  private SpeedDialPickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptySdList,
      @NonNull ListView mainSdList) {
    this.rootView = rootView;
    this.emptySdList = emptySdList;
    this.mainSdList = mainSdList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedDialPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedDialPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the result is the layout root itself; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.speed_dial_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in turn. Throws NullPointerException naming the first missing
   * id, and ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static SpeedDialPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both children are missing the message names empty_sd_list.
      id = R.id.empty_sd_list;
      TextView emptySdList = ViewBindings.findChildViewById(rootView, id);
      if (emptySdList == null) {
        break missingId;
      }

      id = R.id.main_sd_list;
      ListView mainSdList = ViewBindings.findChildViewById(rootView, id);
      if (mainSdList == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of the wrong type that also
      // lacks a child throws NullPointerException rather than ClassCastException.
      return new SpeedDialPickerBinding((RelativeLayout) rootView, emptySdList, mainSdList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
