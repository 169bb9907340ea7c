/*
 * Gives typed access to the views of the error layout: a RelativeLayout root with an icon, a
 * title-and-description group, a button container and three buttons. Both inflate overloads end in
 * bind, which finds eight children by id. bind takes the root itself as errorMainContainer, so
 * that field and getRoot return the same view. Any absent child stops binding with a
 * NullPointerException naming its id.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class ErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorButtonContainer;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final ImageView errorIcon;

  /**
   * The same object as the root view; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout errorMainContainer;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final RelativeLayout errorTitleAndDescription;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button invisibleButton;

  @NonNull
  public final Button secondButton;

  private ErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout errorButtonContainer, @NonNull TextView errorDescription,
      @NonNull ImageView errorIcon, @NonNull RelativeLayout errorMainContainer,
      @NonNull TextView errorTitle, @NonNull RelativeLayout errorTitleAndDescription,
      @NonNull Button firstButton, @NonNull Button invisibleButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.errorButtonContainer = errorButtonContainer;
    this.errorDescription = errorDescription;
    this.errorIcon = errorIcon;
    this.errorMainContainer = errorMainContainer;
    this.errorTitle = errorTitle;
    this.errorTitleAndDescription = errorTitleAndDescription;
    this.firstButton = firstButton;
    this.invisibleButton = invisibleButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the returned view the error layout's own root, which bind casts.
    // A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.error_button_container;
      LinearLayout errorButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorButtonContainer == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for.
      // findChildViewById checks only the root's children and their descendants, never the root,
      // so a lookup would fail. id is left at R.id.error_icon, which no later break can report
      // because the next lookup overwrites it.
      RelativeLayout errorMainContainer = (RelativeLayout) rootView;

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_title_and_description;
      RelativeLayout errorTitleAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleAndDescription == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.invisible_button;
      Button invisibleButton = ViewBindings.findChildViewById(rootView, id);
      if (invisibleButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // rootView is cast twice, here and for errorMainContainer, so both constructor arguments
      // refer to the same RelativeLayout.
      return new ErrorBinding((RelativeLayout) rootView, errorButtonContainer, errorDescription,
          errorIcon, errorMainContainer, errorTitle, errorTitleAndDescription, firstButton,
          invisibleButton, secondButton);
    }
    // id holds the last lookup attempted. For example, a layout lacking second_button gets here
    // with id equal to R.id.second_button after the seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
