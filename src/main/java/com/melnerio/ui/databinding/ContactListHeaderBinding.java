/*
 * Binds the contact_list_header layout, whose root is a RelativeLayout, to two typed fields: the
 * contact name text and the profile image. inflate reads the layout and passes its root to bind.
 * bind finds both children by id and builds the binding only when both exist; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class ContactListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView profileContactImg;

  private ContactListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactName, @NonNull ImageView profileContactImg) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.profileContactImg = profileContactImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only attach step; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.contact_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // contact_name is checked before profile_contact_img, so when both are absent the message
    // names contact_name.
    missingId: {
      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.profile_contact_img;
      ImageView profileContactImg = ViewBindings.findChildViewById(rootView, id);
      if (profileContactImg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, after both lookups pass.
      return new ContactListHeaderBinding((RelativeLayout) rootView, contactName, profileContactImg
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
