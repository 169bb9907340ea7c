/*
 * Binds a multiple_lines_item tree, a RelativeLayout root holding two plain border views, a
 * check-mark ImageView, a name TextView and two inner RelativeLayouts. inflate builds the tree and
 * passes it to bind, which finds the six children by ID in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first missing view.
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

public final class MultipleLinesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, like topBorder, so any view class under bottom_border is accepted by
   * the lookup.
   */
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final ImageView multipleLineCheckMark;

  @NonNull
  public final TextView multipleLineName;

  @NonNull
  public final RelativeLayout multipleLineRowContainer;

  @NonNull
  public final RelativeLayout multipleLinesRow;

  @NonNull
  public final View topBorder;

  private MultipleLinesItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBorder,
      @NonNull ImageView multipleLineCheckMark, @NonNull TextView multipleLineName,
      @NonNull RelativeLayout multipleLineRowContainer, @NonNull RelativeLayout multipleLinesRow,
      @NonNull View topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.multipleLineCheckMark = multipleLineCheckMark;
    this.multipleLineName = multipleLineName;
    this.multipleLineRowContainer = multipleLineRowContainer;
    this.multipleLinesRow = multipleLinesRow;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleLinesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToParent false sizes the root with the parent's LayoutParams type
    // without adding it, which suits callers that attach the row themselves.
    View root = inflater.inflate(R.layout.multiple_lines_item, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLinesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left on the missing view; for example, if
    // only top_border is absent, the first five lookups succeed and the message names top_border.
    missingId: {
      id = R.id.bottom_border;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.multiple_line_check_mark;
      ImageView multipleLineCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (multipleLineCheckMark == null) {
        break missingId;
      }

      id = R.id.multiple_line_name;
      TextView multipleLineName = ViewBindings.findChildViewById(rootView, id);
      if (multipleLineName == null) {
        break missingId;
      }

      id = R.id.multiple_line_row_container;
      RelativeLayout multipleLineRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (multipleLineRowContainer == null) {
        break missingId;
      }

      id = R.id.multiple_lines_row;
      RelativeLayout multipleLinesRow = ViewBindings.findChildViewById(rootView, id);
      if (multipleLinesRow == null) {
        break missingId;
      }

      id = R.id.top_border;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new MultipleLinesItemBinding((RelativeLayout) rootView, bottomBorder,
          multipleLineCheckMark, multipleLineName, multipleLineRowContainer, multipleLinesRow,
          topBorder);
    }
    // Only reached through a break, so id is the first absent child, reported by its resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
