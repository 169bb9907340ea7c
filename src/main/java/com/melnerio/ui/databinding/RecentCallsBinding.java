/*
 * Holds typed references to the views of the recent_calls layout: a text view and a RecyclerView
 * under a RelativeLayout root. Either inflate overload inflates the layout and hands its root to
 * bind, which looks up each child by id and only then calls the private constructor, so every
 * instance has all fields set.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class RecentCallsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recentCallsList;

  /**
   * Private so that bind is the only way to build an instance, and it does so only after every
   * lookup has succeeded.
   */
  private RecentCallsBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RecyclerView recentCallsList) {
    this.rootView = rootView;
    this.empty = empty;
    this.recentCallsList = recentCallsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is added at most once below; passing parent still
    // lets the inflater size the root from it. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCallsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recent_calls_list;
      RecyclerView recentCallsList = ViewBindings.findChildViewById(rootView, id);
      if (recentCallsList == null) {
        break missingId;
      }

      return new RecentCallsBinding((RelativeLayout) rootView, empty, recentCallsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
