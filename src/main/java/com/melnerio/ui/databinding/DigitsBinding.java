/*
 * Binds the digits layout, whose LinearLayout root holds a single KeyPadDigitView, so callers get
 * that key as a typed field. Inflation goes through bind, which throws a NullPointerException
 * naming the id when the key is absent.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.tools.KeyPadDigitView;
import com.melnerio.ui.R;

public final class DigitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KeyPadDigitView dialPadDigit0;

  private DigitsBinding(@NonNull LinearLayout rootView, @NonNull KeyPadDigitView dialPadDigit0) {
    this.rootView = rootView;
    this.dialPadDigit0 = dialPadDigit0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root. A true attachToParent then adds it
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.digits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, a failure can only report dial_pad_digit0.
      id = R.id.dial_pad_digit0;
      KeyPadDigitView dialPadDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (dialPadDigit0 == null) {
        break missingId;
      }

      // The cast requires the digits layout's root to be a LinearLayout.
      return new DigitsBinding((LinearLayout) rootView, dialPadDigit0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
