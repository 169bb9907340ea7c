/*
 * Gives typed access to the views of the contact_info layout: a ListView, two TextViews, a divider
 * View and two RelativeLayouts. inflate builds the tree from R.layout.contact_info and passes the
 * root to bind. bind resolves five children by id in order and throws if one is absent. One field,
 * mainContainer, is not a child but the root itself, so it and getRoot return the same
 * RelativeLayout. The fields are final and set once by the private constructor.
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

public final class ContactInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView contactLv;

  @NonNull
  public final TextView dcLink;

  @NonNull
  public final TextView dcText;

  /**
   * The divider is typed as a plain View, so the lookup accepts any view class under
   * dc_text_divider.
   */
  @NonNull
  public final View dcTextDivider;

  @NonNull
  public final RelativeLayout defaultCountryExplanation;

  /**
   * This is the same object as rootView. It is not searched for by id, so it can never be the
   * cause of the missing-view error.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  private ContactInfoBinding(@NonNull RelativeLayout rootView, @NonNull ListView contactLv,
      @NonNull TextView dcLink, @NonNull TextView dcText, @NonNull View dcTextDivider,
      @NonNull RelativeLayout defaultCountryExplanation, @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.contactLv = contactLv;
    this.dcLink = dcLink;
    this.dcText = dcText;
    this.dcTextDivider = dcTextDivider;
    this.defaultCountryExplanation = defaultCountryExplanation;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done by addView just below,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each search, so after a break it still holds the first view not
    // found. For example, with contact_lv and dc_link present but dc_text absent, the error names
    // dc_text.
    missingId: {
      id = R.id.contact_lv;
      ListView contactLv = ViewBindings.findChildViewById(rootView, id);
      if (contactLv == null) {
        break missingId;
      }

      id = R.id.dc_link;
      TextView dcLink = ViewBindings.findChildViewById(rootView, id);
      if (dcLink == null) {
        break missingId;
      }

      id = R.id.dc_text;
      TextView dcText = ViewBindings.findChildViewById(rootView, id);
      if (dcText == null) {
        break missingId;
      }

      id = R.id.dc_text_divider;
      View dcTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (dcTextDivider == null) {
        break missingId;
      }

      id = R.id.default_country_explanation;
      RelativeLayout defaultCountryExplanation = ViewBindings.findChildViewById(rootView, id);
      if (defaultCountryExplanation == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used. The cast throws
      // ClassCastException if the root is not a RelativeLayout, after all five lookups have
      // passed.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      return new ContactInfoBinding((RelativeLayout) rootView, contactLv, dcLink, dcText,
          dcTextDivider, defaultCountryExplanation, mainContainer);
    }
    // Resolves the numeric id to its package:id/entry name for the message. The thrown exception
    // replaces a null result, so callers of bind never receive null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
