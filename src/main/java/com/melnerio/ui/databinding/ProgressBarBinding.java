/*
 * Binds the progress_bar layout, whose root is a single ProgressBar exposed through both getRoot()
 * and the progressBarView field. inflate delegates to bind, which looks up no children. The only
 * failures are a null root, which throws NullPointerException with message rootView, or a root
 * that is not a ProgressBar, which throws ClassCastException.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnerio.ui.R;

/**
 * A wrapper over a View with direct field access to its child views.
 */
public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBarView;

  private ProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBarView) {
    this.rootView = rootView;
    this.progressBarView = progressBarView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return ProgressBarBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProgressBarBinding.bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so a null root is rejected here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single cast root is used for both constructor arguments, so progressBarView and
    // getRoot() are the same object.
    ProgressBar progressBarView = (ProgressBar) rootView;

    return new ProgressBarBinding((ProgressBar) rootView, progressBarView);
  }
}
