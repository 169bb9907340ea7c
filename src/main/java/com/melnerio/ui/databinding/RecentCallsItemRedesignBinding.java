/*
 * Holds typed references to the views of one recent_calls_item_redesign row under a
 * ConstraintLayout root: icons, the date, name and number text, a divider, and the duration, flag
 * and left containers. inflate produces the view tree and passes its root to bind, which checks
 * every required child in a fixed order before building the binding through the private
 * constructor. A missing child ends binding with a NullPointerException that names the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

public final class RecentCallsItemRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callInfoImg;

  @NonNull
  public final TextView recentCallDate;

  @NonNull
  public final View recentCallDivider;

  @NonNull
  public final RelativeLayout recentCallDurationContainer;

  @NonNull
  public final ImageView recentCallFlag;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout recentCallItemMainContainer;

  @NonNull
  public final ConstraintLayout recentCallLeftContainer;

  @NonNull
  public final TextView recentCallName;

  @NonNull
  public final TextView recentCallNumber;

  @NonNull
  public final ImageView recentCallType;

  /**
   * Only bind calls this, once all nine child lookups have returned non-null views.
   */
  private RecentCallsItemRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callInfoImg, @NonNull TextView recentCallDate,
      @NonNull View recentCallDivider, @NonNull RelativeLayout recentCallDurationContainer,
      @NonNull ImageView recentCallFlag, @NonNull ConstraintLayout recentCallItemMainContainer,
      @NonNull ConstraintLayout recentCallLeftContainer, @NonNull TextView recentCallName,
      @NonNull TextView recentCallNumber, @NonNull ImageView recentCallType) {
    this.rootView = rootView;
    this.callInfoImg = callInfoImg;
    this.recentCallDate = recentCallDate;
    this.recentCallDivider = recentCallDivider;
    this.recentCallDurationContainer = recentCallDurationContainer;
    this.recentCallFlag = recentCallFlag;
    this.recentCallItemMainContainer = recentCallItemMainContainer;
    this.recentCallLeftContainer = recentCallLeftContainer;
    this.recentCallName = recentCallName;
    this.recentCallNumber = recentCallNumber;
    this.recentCallType = recentCallType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentCallsItemRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and the
    // row is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentCallsItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the root is added to parent
    // at most once; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recent_calls_item_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentCallsItemRedesignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first one that returns null breaks out with id set to that
    // view, and the remaining lookups are skipped. For example, if the date and flag views are
    // both absent, the message names recent_call_date, because it is checked first.
    missingId: {
      id = R.id.call_info_img;
      ImageView callInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (callInfoImg == null) {
        break missingId;
      }

      id = R.id.recent_call_date;
      TextView recentCallDate = ViewBindings.findChildViewById(rootView, id);
      if (recentCallDate == null) {
        break missingId;
      }

      id = R.id.recent_call_divider;
      View recentCallDivider = ViewBindings.findChildViewById(rootView, id);
      if (recentCallDivider == null) {
        break missingId;
      }

      id = R.id.recent_call_duration_container;
      RelativeLayout recentCallDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentCallDurationContainer == null) {
        break missingId;
      }

      id = R.id.recent_call_flag;
      ImageView recentCallFlag = ViewBindings.findChildViewById(rootView, id);
      if (recentCallFlag == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches below the root, so the main container is
      // taken from the root itself; this cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout, before any later lookup runs.
      ConstraintLayout recentCallItemMainContainer = (ConstraintLayout) rootView;

      id = R.id.recent_call_left_container;
      ConstraintLayout recentCallLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentCallLeftContainer == null) {
        break missingId;
      }

      id = R.id.recent_call_name;
      TextView recentCallName = ViewBindings.findChildViewById(rootView, id);
      if (recentCallName == null) {
        break missingId;
      }

      id = R.id.recent_call_number;
      TextView recentCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (recentCallNumber == null) {
        break missingId;
      }

      id = R.id.recent_call_type;
      ImageView recentCallType = ViewBindings.findChildViewById(rootView, id);
      if (recentCallType == null) {
        break missingId;
      }

      return new RecentCallsItemRedesignBinding((ConstraintLayout) rootView, callInfoImg,
          recentCallDate, recentCallDivider, recentCallDurationContainer, recentCallFlag,
          recentCallItemMainContainer, recentCallLeftContainer, recentCallName, recentCallNumber,
          recentCallType);
    }
    // Turns the numeric id that failed into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
