/*
 * Holds typed references to the in_call_screen views that bind looks up by id, so callers use
 * fields instead of repeated lookups. An instance comes from inflate or from bind called directly
 * on an existing view. inflate inflates R.layout.in_call_screen, optionally adds the result to a
 * parent, and passes the root to bind. bind tries each id in a fixed order and wraps the
 * digits_pad view in a nested DigitsBinding. It constructs the object only after all lookups
 * succeed, and the first missing id ends the method with a NullPointerException that names it.
 * Every field is final and set once by the private constructor.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.ui.R;

/**
 * Each instance refers to the views of one bound tree; calling bind twice on the same root yields
 * two objects that share the same view objects.
 */
public final class InCallScreenBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts it to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView connectedForText;

  @NonNull
  public final EditText digits;

  /**
   * Not a view but a nested binding created from the view with id digits_pad, so the pad's own
   * children are reached through its fields.
   */
  @NonNull
  public final DigitsBinding digitsPad;

  @NonNull
  public final LinearLayout dtmfMenu;

  @NonNull
  public final ImageView icsBluetoothButt;

  @NonNull
  public final RelativeLayout icsBluetoothButtHolder;

  @NonNull
  public final TextView icsBluetoothText;

  @NonNull
  public final LinearLayout icsBottomButtons;

  @NonNull
  public final ImageView icsBtnEndCall;

  @NonNull
  public final ImageView icsBtnHideKeypad;

  @NonNull
  public final ImageView icsBtnResumeCall;

  @NonNull
  public final Chronometer icsChronometer;

  @NonNull
  public final RelativeLayout icsChronometerHolder;

  @NonNull
  public final TextView icsDstName;

  @NonNull
  public final TextView icsDstNr;

  @NonNull
  public final RelativeLayout icsEndCall;

  @NonNull
  public final TextView icsEndCallText;

  @NonNull
  public final ImageView icsKeypadButt;

  @NonNull
  public final RelativeLayout icsKeypadButtHolder;

  @NonNull
  public final TextView icsKeypadText;

  @NonNull
  public final LinearLayout icsMenu;

  @NonNull
  public final ImageView icsMuteButt;

  @NonNull
  public final RelativeLayout icsMuteButtHolder;

  @NonNull
  public final TextView icsMuteText;

  @NonNull
  public final RelativeLayout icsPressedKeypadButtHolder;

  @NonNull
  public final TextView icsPressedKeypadText;

  @NonNull
  public final ImageView icsProfileContactImg;

  @NonNull
  public final RelativeLayout icsResumeCall;

  @NonNull
  public final TextView icsResumeCallText;

  @NonNull
  public final ImageView icsSpeakerButt;

  @NonNull
  public final RelativeLayout icsSpeakerButtHolder;

  @NonNull
  public final ImageView icsSpeakerPressedButt;

  @NonNull
  public final RelativeLayout icsSpeakerPressedButtHolder;

  @NonNull
  public final TextView icsSpeakerPressedText;

  @NonNull
  public final TextView icsSpeakerText;

  @NonNull
  public final RelativeLayout inCallScreenGoodInternetConnection;

  @NonNull
  public final RelativeLayout inCallScreenHeader;

  @NonNull
  public final RelativeLayout inCallScreenLowInternetConnection;

  @NonNull
  public final RelativeLayout inCallScreenNameAndNumber;

  @NonNull
  public final RelativeLayout inCallScreenNoInternetConnection;

  @NonNull
  public final RelativeLayout inCallScreenStateBar;

  @NonNull
  public final TextView inCallScreenStoreName;

  @NonNull
  public final RelativeLayout inCallScreenTopBar;

  /**
   * Same object as rootView: bind takes it from a cast of the root rather than from an id lookup,
   * since the lookup helper only searches below the root.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout numberHolder;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; many parameters share a type, so a swapped argument in the call from bind would still
   * compile, and the order there must follow this list.
   */
  private InCallScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView connectedForText,
      @NonNull EditText digits, @NonNull DigitsBinding digitsPad, @NonNull LinearLayout dtmfMenu,
      @NonNull ImageView icsBluetoothButt, @NonNull RelativeLayout icsBluetoothButtHolder,
      @NonNull TextView icsBluetoothText, @NonNull LinearLayout icsBottomButtons,
      @NonNull ImageView icsBtnEndCall, @NonNull ImageView icsBtnHideKeypad,
      @NonNull ImageView icsBtnResumeCall, @NonNull Chronometer icsChronometer,
      @NonNull RelativeLayout icsChronometerHolder, @NonNull TextView icsDstName,
      @NonNull TextView icsDstNr, @NonNull RelativeLayout icsEndCall,
      @NonNull TextView icsEndCallText, @NonNull ImageView icsKeypadButt,
      @NonNull RelativeLayout icsKeypadButtHolder, @NonNull TextView icsKeypadText,
      @NonNull LinearLayout icsMenu, @NonNull ImageView icsMuteButt,
      @NonNull RelativeLayout icsMuteButtHolder, @NonNull TextView icsMuteText,
      @NonNull RelativeLayout icsPressedKeypadButtHolder,
      @NonNull TextView icsPressedKeypadText, @NonNull ImageView icsProfileContactImg,
      @NonNull RelativeLayout icsResumeCall, @NonNull TextView icsResumeCallText,
      @NonNull ImageView icsSpeakerButt, @NonNull RelativeLayout icsSpeakerButtHolder,
      @NonNull ImageView icsSpeakerPressedButt,
      @NonNull RelativeLayout icsSpeakerPressedButtHolder,
      @NonNull TextView icsSpeakerPressedText, @NonNull TextView icsSpeakerText,
      @NonNull RelativeLayout inCallScreenGoodInternetConnection,
      @NonNull RelativeLayout inCallScreenHeader,
      @NonNull RelativeLayout inCallScreenLowInternetConnection,
      @NonNull RelativeLayout inCallScreenNameAndNumber,
      @NonNull RelativeLayout inCallScreenNoInternetConnection,
      @NonNull RelativeLayout inCallScreenStateBar, @NonNull TextView inCallScreenStoreName,
      @NonNull RelativeLayout inCallScreenTopBar, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout numberHolder) {
    // Plain field assignments with no validation; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.connectedForText = connectedForText;
    this.digits = digits;
    this.digitsPad = digitsPad;
    this.dtmfMenu = dtmfMenu;
    this.icsBluetoothButt = icsBluetoothButt;
    this.icsBluetoothButtHolder = icsBluetoothButtHolder;
    this.icsBluetoothText = icsBluetoothText;
    this.icsBottomButtons = icsBottomButtons;
    this.icsBtnEndCall = icsBtnEndCall;
    this.icsBtnHideKeypad = icsBtnHideKeypad;
    this.icsBtnResumeCall = icsBtnResumeCall;
    this.icsChronometer = icsChronometer;
    this.icsChronometerHolder = icsChronometerHolder;
    this.icsDstName = icsDstName;
    this.icsDstNr = icsDstNr;
    this.icsEndCall = icsEndCall;
    this.icsEndCallText = icsEndCallText;
    this.icsKeypadButt = icsKeypadButt;
    this.icsKeypadButtHolder = icsKeypadButtHolder;
    this.icsKeypadText = icsKeypadText;
    this.icsMenu = icsMenu;
    this.icsMuteButt = icsMuteButt;
    this.icsMuteButtHolder = icsMuteButtHolder;
    this.icsMuteText = icsMuteText;
    this.icsPressedKeypadButtHolder = icsPressedKeypadButtHolder;
    this.icsPressedKeypadText = icsPressedKeypadText;
    this.icsProfileContactImg = icsProfileContactImg;
    this.icsResumeCall = icsResumeCall;
    this.icsResumeCallText = icsResumeCallText;
    this.icsSpeakerButt = icsSpeakerButt;
    this.icsSpeakerButtHolder = icsSpeakerButtHolder;
    this.icsSpeakerPressedButt = icsSpeakerPressedButt;
    this.icsSpeakerPressedButtHolder = icsSpeakerPressedButtHolder;
    this.icsSpeakerPressedText = icsSpeakerPressedText;
    this.icsSpeakerText = icsSpeakerText;
    this.inCallScreenGoodInternetConnection = inCallScreenGoodInternetConnection;
    this.inCallScreenHeader = inCallScreenHeader;
    this.inCallScreenLowInternetConnection = inCallScreenLowInternetConnection;
    this.inCallScreenNameAndNumber = inCallScreenNameAndNumber;
    this.inCallScreenNoInternetConnection = inCallScreenNoInternetConnection;
    this.inCallScreenStateBar = inCallScreenStateBar;
    this.inCallScreenStoreName = inCallScreenStoreName;
    this.inCallScreenTopBar = inCallScreenTopBar;
    this.mainContainer = mainContainer;
    this.numberHolder = numberHolder;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout so callers need no cast;
   * returns the same object as mainContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is attached nowhere and the inflater applies no
   * layout parameters from the root's layout attributes.
   */
  @NonNull
  public static InCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with parent null and attachToParent false, so the
    // null-parent precondition of that form is never hit.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the addView call
   * below dereferences it.
   */
  @NonNull
  public static InCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater would return the parent instead of
    // the layout's root, and bind needs the root; passing parent still lets the inflater build
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.in_call_screen, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as letting the inflater attach, while
      // keeping root as the value handed to bind.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Does no inflation and checks nothing about where rootView came from; it accepts any
   * RelativeLayout whose descendants carry all required ids with the expected view types.
   */
  @NonNull
  public static InCallScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being tried, so breaking out of this labelled block leaves it
    // pointing at the missing view for the shared error path after the block; the label and the
    // String missingId below live in different namespaces and do not clash.
    missingId: {
      id = R.id.connected_for_text;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when no view has the id, which triggers the break.
      TextView connectedForText = ViewBindings.findChildViewById(rootView, id);
      if (connectedForText == null) {
        break missingId;
      }

      id = R.id.digits;
      // The result is cast to the declared type on assignment; a view with this id that is not an
      // EditText raises ClassCastException instead of reaching the missing-id message.
      EditText digits = ViewBindings.findChildViewById(rootView, id);
      if (digits == null) {
        break missingId;
      }

      id = R.id.digits_pad;
      // Kept as a plain View because only its existence is checked here; its inner structure is
      // handled by DigitsBinding.
      View digitsPad = ViewBindings.findChildViewById(rootView, id);
      if (digitsPad == null) {
        break missingId;
      }
      // Called only after the null check, so DigitsBinding.bind never receives null; any exception
      // it throws for the pad's own children propagates unchanged rather than through the
      // missing-id message below.
      DigitsBinding binding_digitsPad = DigitsBinding.bind(digitsPad);

      id = R.id.dtmf_menu;
      LinearLayout dtmfMenu = ViewBindings.findChildViewById(rootView, id);
      if (dtmfMenu == null) {
        break missingId;
      }

      id = R.id.ics_bluetooth_butt;
      ImageView icsBluetoothButt = ViewBindings.findChildViewById(rootView, id);
      if (icsBluetoothButt == null) {
        break missingId;
      }

      id = R.id.ics_bluetooth_butt_holder;
      RelativeLayout icsBluetoothButtHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsBluetoothButtHolder == null) {
        break missingId;
      }

      id = R.id.ics_bluetooth_text;
      TextView icsBluetoothText = ViewBindings.findChildViewById(rootView, id);
      if (icsBluetoothText == null) {
        break missingId;
      }

      id = R.id.ics_bottom_buttons;
      LinearLayout icsBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (icsBottomButtons == null) {
        break missingId;
      }

      id = R.id.ics_btn_end_call;
      ImageView icsBtnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (icsBtnEndCall == null) {
        break missingId;
      }

      id = R.id.ics_btn_hide_keypad;
      ImageView icsBtnHideKeypad = ViewBindings.findChildViewById(rootView, id);
      if (icsBtnHideKeypad == null) {
        break missingId;
      }

      id = R.id.ics_btn_resume_call;
      ImageView icsBtnResumeCall = ViewBindings.findChildViewById(rootView, id);
      if (icsBtnResumeCall == null) {
        break missingId;
      }

      id = R.id.ics_chronometer;
      Chronometer icsChronometer = ViewBindings.findChildViewById(rootView, id);
      if (icsChronometer == null) {
        break missingId;
      }

      id = R.id.ics_chronometer_holder;
      RelativeLayout icsChronometerHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsChronometerHolder == null) {
        break missingId;
      }

      id = R.id.ics_dst_name;
      TextView icsDstName = ViewBindings.findChildViewById(rootView, id);
      if (icsDstName == null) {
        break missingId;
      }

      id = R.id.ics_dst_nr;
      TextView icsDstNr = ViewBindings.findChildViewById(rootView, id);
      if (icsDstNr == null) {
        break missingId;
      }

      id = R.id.ics_end_call;
      RelativeLayout icsEndCall = ViewBindings.findChildViewById(rootView, id);
      if (icsEndCall == null) {
        break missingId;
      }

      id = R.id.ics_end_call_text;
      TextView icsEndCallText = ViewBindings.findChildViewById(rootView, id);
      if (icsEndCallText == null) {
        break missingId;
      }

      id = R.id.ics_keypad_butt;
      ImageView icsKeypadButt = ViewBindings.findChildViewById(rootView, id);
      if (icsKeypadButt == null) {
        break missingId;
      }

      id = R.id.ics_keypad_butt_holder;
      RelativeLayout icsKeypadButtHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsKeypadButtHolder == null) {
        break missingId;
      }

      id = R.id.ics_keypad_text;
      TextView icsKeypadText = ViewBindings.findChildViewById(rootView, id);
      if (icsKeypadText == null) {
        break missingId;
      }

      // Example: if ics_menu is absent while every earlier id was found, the break leaves id equal
      // to R.id.ics_menu and the message ends with that id's resource name; ids after it are never
      // searched, so only the first missing view is reported.
      id = R.id.ics_menu;
      LinearLayout icsMenu = ViewBindings.findChildViewById(rootView, id);
      if (icsMenu == null) {
        break missingId;
      }

      id = R.id.ics_mute_butt;
      ImageView icsMuteButt = ViewBindings.findChildViewById(rootView, id);
      if (icsMuteButt == null) {
        break missingId;
      }

      id = R.id.ics_mute_butt_holder;
      RelativeLayout icsMuteButtHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsMuteButtHolder == null) {
        break missingId;
      }

      id = R.id.ics_mute_text;
      TextView icsMuteText = ViewBindings.findChildViewById(rootView, id);
      if (icsMuteText == null) {
        break missingId;
      }

      id = R.id.ics_pressed_keypad_butt_holder;
      RelativeLayout icsPressedKeypadButtHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsPressedKeypadButtHolder == null) {
        break missingId;
      }

      id = R.id.ics_pressed_keypad_text;
      TextView icsPressedKeypadText = ViewBindings.findChildViewById(rootView, id);
      if (icsPressedKeypadText == null) {
        break missingId;
      }

      id = R.id.ics_profile_contact_img;
      ImageView icsProfileContactImg = ViewBindings.findChildViewById(rootView, id);
      if (icsProfileContactImg == null) {
        break missingId;
      }

      id = R.id.ics_resume_call;
      RelativeLayout icsResumeCall = ViewBindings.findChildViewById(rootView, id);
      if (icsResumeCall == null) {
        break missingId;
      }

      id = R.id.ics_resume_call_text;
      TextView icsResumeCallText = ViewBindings.findChildViewById(rootView, id);
      if (icsResumeCallText == null) {
        break missingId;
      }

      id = R.id.ics_speaker_butt;
      ImageView icsSpeakerButt = ViewBindings.findChildViewById(rootView, id);
      if (icsSpeakerButt == null) {
        break missingId;
      }

      id = R.id.ics_speaker_butt_holder;
      RelativeLayout icsSpeakerButtHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsSpeakerButtHolder == null) {
        break missingId;
      }

      id = R.id.ics_speaker_pressed_butt;
      ImageView icsSpeakerPressedButt = ViewBindings.findChildViewById(rootView, id);
      if (icsSpeakerPressedButt == null) {
        break missingId;
      }

      id = R.id.ics_speaker_pressed_butt_holder;
      RelativeLayout icsSpeakerPressedButtHolder = ViewBindings.findChildViewById(rootView, id);
      if (icsSpeakerPressedButtHolder == null) {
        break missingId;
      }

      id = R.id.ics_speaker_pressed_text;
      TextView icsSpeakerPressedText = ViewBindings.findChildViewById(rootView, id);
      if (icsSpeakerPressedText == null) {
        break missingId;
      }

      id = R.id.ics_speaker_text;
      TextView icsSpeakerText = ViewBindings.findChildViewById(rootView, id);
      if (icsSpeakerText == null) {
        break missingId;
      }

      // bind only collects references and sets no visibility, text or listener on any view, so all
      // display state is left to the caller.
      id = R.id.in_call_screen_good_internet_connection;
      RelativeLayout inCallScreenGoodInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenGoodInternetConnection == null) {
        break missingId;
      }

      id = R.id.in_call_screen_header;
      RelativeLayout inCallScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenHeader == null) {
        break missingId;
      }

      id = R.id.in_call_screen_low_internet_connection;
      RelativeLayout inCallScreenLowInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenLowInternetConnection == null) {
        break missingId;
      }

      id = R.id.in_call_screen_name_and_number;
      RelativeLayout inCallScreenNameAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenNameAndNumber == null) {
        break missingId;
      }

      id = R.id.in_call_screen_no_internet_connection;
      RelativeLayout inCallScreenNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.in_call_screen_state_bar;
      RelativeLayout inCallScreenStateBar = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenStateBar == null) {
        break missingId;
      }

      id = R.id.in_call_screen_store_name;
      TextView inCallScreenStoreName = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenStoreName == null) {
        break missingId;
      }

      id = R.id.in_call_screen_top_bar;
      RelativeLayout inCallScreenTopBar = ViewBindings.findChildViewById(rootView, id);
      if (inCallScreenTopBar == null) {
        break missingId;
      }

      // Taken from the root by cast, with no null check needed since rootView is non-null; a root
      // that is not a RelativeLayout throws ClassCastException here, after all lookups above
      // succeeded.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      // Looked up after the root cast, so with a wrong root type a missing number_holder is never
      // reported.
      id = R.id.number_holder;
      RelativeLayout numberHolder = ViewBindings.findChildViewById(rootView, id);
      if (numberHolder == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is passed twice, as the binding
      // root and as mainContainer, so both fields hold one object.
      return new InCallScreenBinding((RelativeLayout) rootView, connectedForText, digits,
          binding_digitsPad, dtmfMenu, icsBluetoothButt, icsBluetoothButtHolder, icsBluetoothText,
          icsBottomButtons, icsBtnEndCall, icsBtnHideKeypad, icsBtnResumeCall, icsChronometer,
          icsChronometerHolder, icsDstName, icsDstNr, icsEndCall, icsEndCallText, icsKeypadButt,
          icsKeypadButtHolder, icsKeypadText, icsMenu, icsMuteButt, icsMuteButtHolder, icsMuteText,
          icsPressedKeypadButtHolder, icsPressedKeypadText, icsProfileContactImg, icsResumeCall,
          icsResumeCallText, icsSpeakerButt, icsSpeakerButtHolder, icsSpeakerPressedButt,
          icsSpeakerPressedButtHolder, icsSpeakerPressedText, icsSpeakerText,
          inCallScreenGoodInternetConnection, inCallScreenHeader,
          inCallScreenLowInternetConnection, inCallScreenNameAndNumber,
          inCallScreenNoInternetConnection, inCallScreenStateBar, inCallScreenStoreName,
          inCallScreenTopBar, mainContainer, numberHolder);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; a layout lacking a required view
    // fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
