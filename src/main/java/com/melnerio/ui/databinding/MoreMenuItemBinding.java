/*
 * Binds a more_menu_item tree: a RelativeLayout root with seven required children, namely two
 * RelativeLayout containers, a plain View, an ImageView and three TextViews. The two inflate
 * methods build the tree and pass it to bind. bind finds each child by ID in a fixed order and
 * either returns a binding whose fields are all non-null or throws a NullPointerException naming
 * the first view that is absent.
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

public final class MoreMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mmHeaderContainer;

  @NonNull
  public final TextView mmHeaderTitle;

  @NonNull
  public final RelativeLayout mmItemContainer;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout places under
   * mm_item_divider.
   */
  @NonNull
  public final View mmItemDivider;

  @NonNull
  public final ImageView mmItemIcon;

  @NonNull
  public final TextView mmItemNotification;

  @NonNull
  public final TextView mmItemText;

  private MoreMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mmHeaderContainer, @NonNull TextView mmHeaderTitle,
      @NonNull RelativeLayout mmItemContainer, @NonNull View mmItemDivider,
      @NonNull ImageView mmItemIcon, @NonNull TextView mmItemNotification,
      @NonNull TextView mmItemText) {
    this.rootView = rootView;
    this.mmHeaderContainer = mmHeaderContainer;
    this.mmHeaderTitle = mmHeaderTitle;
    this.mmItemContainer = mmItemContainer;
    this.mmItemDivider = mmItemDivider;
    this.mmItemIcon = mmItemIcon;
    this.mmItemNotification = mmItemNotification;
    this.mmItemText = mmItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent with attachToParent false sizes the root with the parent's LayoutParams type
   * without adding it, which lets a caller such as a list adapter attach the row itself.
   */
  @NonNull
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_menu_item, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each missing view breaks out to the error path with id still naming it; for example, if only
    // mm_item_icon is absent, the first four lookups succeed and the message names mm_item_icon.
    missingId: {
      id = R.id.mm_header_container;
      RelativeLayout mmHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mmHeaderContainer == null) {
        break missingId;
      }

      id = R.id.mm_header_title;
      TextView mmHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (mmHeaderTitle == null) {
        break missingId;
      }

      id = R.id.mm_item_container;
      RelativeLayout mmItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (mmItemContainer == null) {
        break missingId;
      }

      id = R.id.mm_item_divider;
      View mmItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (mmItemDivider == null) {
        break missingId;
      }

      id = R.id.mm_item_icon;
      ImageView mmItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mmItemIcon == null) {
        break missingId;
      }

      id = R.id.mm_item_notification;
      TextView mmItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (mmItemNotification == null) {
        break missingId;
      }

      id = R.id.mm_item_text;
      TextView mmItemText = ViewBindings.findChildViewById(rootView, id);
      if (mmItemText == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new MoreMenuItemBinding((RelativeLayout) rootView, mmHeaderContainer, mmHeaderTitle,
          mmItemContainer, mmItemDivider, mmItemIcon, mmItemNotification, mmItemText);
    }
    // Only reached through a break, so id holds the ID of the first absent child, and
    // getResourceName gives its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
