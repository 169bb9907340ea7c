/*
 * Gives typed access to the views of the connecting_account layout: two TextViews, an ImageView
 * and a ProgressBar under a RelativeLayout root. The inflate overloads create the tree from
 * R.layout.connecting_account, optionally add it to a parent, and hand the root to bind. bind
 * finds the four children in a fixed order and constructs the holder only when all four are
 * present. Otherwise it throws, naming the first missing id.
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

public final class ConnectingAccountBinding implements ViewBinding {
  /**
   * This field holds the root RelativeLayout and is returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectingCancel;

  @NonNull
  public final TextView connectingMessage;

  @NonNull
  public final ImageView connectingSocialLogo;

  /**
   * This ProgressBar is found under R.id.connecting_speaner, and the field name follows that id.
   */
  @NonNull
  public final ProgressBar connectingSpeaner;

  private ConnectingAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView connectingCancel, @NonNull TextView connectingMessage,
      @NonNull ImageView connectingSocialLogo, @NonNull ProgressBar connectingSpeaner) {
    this.rootView = rootView;
    this.connectingCancel = connectingCancel;
    this.connectingMessage = connectingMessage;
    this.connectingSocialLogo = connectingSocialLogo;
    this.connectingSpeaner = connectingSpeaner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused to the inflater and done by hand below. This means a null parent
    // is accepted only while attachToParent is false.
    View root = inflater.inflate(R.layout.connecting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a single throw site report which view broke the chain.
    // For example, if connecting_message is absent, id still holds R.id.connecting_message when
    // the block is left.
    missingId: {
      id = R.id.connecting_cancel;
      TextView connectingCancel = ViewBindings.findChildViewById(rootView, id);
      if (connectingCancel == null) {
        break missingId;
      }

      id = R.id.connecting_message;
      TextView connectingMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectingMessage == null) {
        break missingId;
      }

      id = R.id.connecting_social_logo;
      ImageView connectingSocialLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectingSocialLogo == null) {
        break missingId;
      }

      id = R.id.connecting_speaner;
      ProgressBar connectingSpeaner = ViewBindings.findChildViewById(rootView, id);
      if (connectingSpeaner == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after the four lookups. A root of another
      // type fails with ClassCastException instead of the missing-view error.
      return new ConnectingAccountBinding((RelativeLayout) rootView, connectingCancel,
          connectingMessage, connectingSocialLogo, connectingSpeaner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
