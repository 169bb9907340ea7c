/*
 * Binds the more_menu tree, whose root is a NestedScrollView, and exposes a RecyclerView, a
 * ListView and the root itself as fields. inflate builds the tree and passes it to bind; bind
 * looks the two children up by ID and throws a NullPointerException naming the first one missing.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class MoreMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView moreMenuList;

  @NonNull
  public final NestedScrollView moreMenuScrollRoot;

  @NonNull
  public final ListView subscriptions;

  private MoreMenuBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView moreMenuList,
      @NonNull NestedScrollView moreMenuScrollRoot, @NonNull ListView subscriptions) {
    this.rootView = rootView;
    this.moreMenuList = moreMenuList;
    this.moreMenuScrollRoot = moreMenuScrollRoot;
    this.subscriptions = subscriptions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_menu, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Looked up first, so if both children are absent the message names more_menu_list.
      id = R.id.more_menu_list;
      RecyclerView moreMenuList = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuList == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, because the lookup searches only the root's
      // children; moreMenuScrollRoot and rootView therefore hold the same object, and a root of
      // another type throws ClassCastException here, before subscriptions is checked.
      NestedScrollView moreMenuScrollRoot = (NestedScrollView) rootView;

      id = R.id.subscriptions;
      ListView subscriptions = ViewBindings.findChildViewById(rootView, id);
      if (subscriptions == null) {
        break missingId;
      }

      return new MoreMenuBinding((NestedScrollView) rootView, moreMenuList, moreMenuScrollRoot,
          subscriptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
