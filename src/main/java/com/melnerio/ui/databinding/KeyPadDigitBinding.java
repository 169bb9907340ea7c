/*
 * Gives typed access to the three views of the key_pad_digit layout through an inflate and bind
 * path. inflate builds the layout and passes its root to bind. bind looks up each id in order and
 * throws NullPointerException naming the first one it cannot find.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class KeyPadDigitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView keyPadDigitBigText;

  @NonNull
  public final RelativeLayout keyPadDigitCircle;

  @NonNull
  public final TextView keyPadDigitSmallText;

  private KeyPadDigitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView keyPadDigitBigText, @NonNull RelativeLayout keyPadDigitCircle,
      @NonNull TextView keyPadDigitSmallText) {
    this.rootView = rootView;
    this.keyPadDigitBigText = keyPadDigitBigText;
    this.keyPadDigitCircle = keyPadDigitCircle;
    this.keyPadDigitSmallText = keyPadDigitSmallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyPadDigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyPadDigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; adding to parent
    // happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.key_pad_digit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyPadDigitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups go big text, circle, small text; if the circle is missing, id is left at
      // key_pad_digit_circle and the small text is never searched.
      id = R.id.key_pad_digit_big_text;
      TextView keyPadDigitBigText = ViewBindings.findChildViewById(rootView, id);
      if (keyPadDigitBigText == null) {
        break missingId;
      }

      id = R.id.key_pad_digit_circle;
      RelativeLayout keyPadDigitCircle = ViewBindings.findChildViewById(rootView, id);
      if (keyPadDigitCircle == null) {
        break missingId;
      }

      id = R.id.key_pad_digit_small_text;
      TextView keyPadDigitSmallText = ViewBindings.findChildViewById(rootView, id);
      if (keyPadDigitSmallText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though all three lookups succeeded.
      return new KeyPadDigitBinding((RelativeLayout) rootView, keyPadDigitBigText,
          keyPadDigitCircle, keyPadDigitSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
