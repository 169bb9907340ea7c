/*
 * Inflates the suggest_offline_calling layout and wraps its RelativeLayout root with references to
 * nine views inside it: two buttons, four text views, an image view and two containers. inflate
 * builds the tree and passes it on, while bind can also be called on a tree inflated elsewhere.
 * bind searches the children in a fixed order and stops at the first one it cannot find, reporting
 * that id in a NullPointerException. Only when all nine are present does it build the binding.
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

public final class SuggestOfflineCallingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mPermissionBottomContainers;

  @NonNull
  public final LinearLayout suggestOcButtons;

  @NonNull
  public final TextView suggestOcDescription;

  @NonNull
  public final TextView suggestOcDoNotAsk;

  @NonNull
  public final ImageView suggestOcIcon;

  @NonNull
  public final TextView suggestOcName;

  @NonNull
  public final Button suggestOcNo;

  @NonNull
  public final TextView suggestOcNumber;

  @NonNull
  public final Button suggestOcYes;

  private SuggestOfflineCallingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mPermissionBottomContainers,
      @NonNull LinearLayout suggestOcButtons, @NonNull TextView suggestOcDescription,
      @NonNull TextView suggestOcDoNotAsk, @NonNull ImageView suggestOcIcon,
      @NonNull TextView suggestOcName, @NonNull Button suggestOcNo,
      @NonNull TextView suggestOcNumber, @NonNull Button suggestOcYes) {
    this.rootView = rootView;
    this.mPermissionBottomContainers = mPermissionBottomContainers;
    this.suggestOcButtons = suggestOcButtons;
    this.suggestOcDescription = suggestOcDescription;
    this.suggestOcDoNotAsk = suggestOcDoNotAsk;
    this.suggestOcIcon = suggestOcIcon;
    this.suggestOcName = suggestOcName;
    this.suggestOcNo = suggestOcNo;
    this.suggestOcNumber = suggestOcNumber;
    this.suggestOcYes = suggestOcYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestOfflineCallingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestOfflineCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself rather than the
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.suggest_offline_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestOfflineCallingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, not after, so at any break it matches the view that came
    // back null.
    missingId: {
      id = R.id.mPermission_bottom_containers;
      RelativeLayout mPermissionBottomContainers = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionBottomContainers == null) {
        break missingId;
      }

      id = R.id.suggest_oc_buttons;
      LinearLayout suggestOcButtons = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcButtons == null) {
        break missingId;
      }

      id = R.id.suggest_oc_description;
      TextView suggestOcDescription = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcDescription == null) {
        break missingId;
      }

      id = R.id.suggest_oc_do_not_ask;
      TextView suggestOcDoNotAsk = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcDoNotAsk == null) {
        break missingId;
      }

      id = R.id.suggest_oc_icon;
      ImageView suggestOcIcon = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcIcon == null) {
        break missingId;
      }

      id = R.id.suggest_oc_name;
      TextView suggestOcName = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcName == null) {
        break missingId;
      }

      id = R.id.suggest_oc_no;
      Button suggestOcNo = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcNo == null) {
        break missingId;
      }

      id = R.id.suggest_oc_number;
      TextView suggestOcNumber = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcNumber == null) {
        break missingId;
      }

      id = R.id.suggest_oc_yes;
      Button suggestOcYes = ViewBindings.findChildViewById(rootView, id);
      if (suggestOcYes == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out, so every argument is non-null as the
      // annotations require.
      return new SuggestOfflineCallingBinding((RelativeLayout) rootView,
          mPermissionBottomContainers, suggestOcButtons, suggestOcDescription, suggestOcDoNotAsk,
          suggestOcIcon, suggestOcName, suggestOcNo, suggestOcNumber, suggestOcYes);
    }
    // Example: with every view present except suggest_oc_yes, all eight earlier lookups pass and
    // id is R.id.suggest_oc_yes at the break. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
