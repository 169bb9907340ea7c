/*
 * Wraps the views of the contacts_redesign layout in one object, so callers reach each child
 * through a typed final field instead of repeated id lookups. Callers either inflate the layout
 * with one of the inflate overloads, which then delegate to bind, or pass an already inflated root
 * straight to bind. bind resolves every child by id, stops at the first one that is absent, and
 * hands the results to the private constructor, so an instance exists only when all lookups
 * succeeded. The included search layout is exposed as its own SearchLayoutBinding rather than as a
 * plain View.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnerio.ui.R;

public final class ContactsRedesignBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached through getRoot, whose return type is
   * narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactsListView;

  @NonNull
  public final View contactsSearchDivider;

  @NonNull
  public final TextView emptyContacts;

  @NonNull
  public final FloatingActionButton newContact;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final CardView rationalBottomContainer;

  @NonNull
  public final MaterialButton rationalButton;

  @NonNull
  public final ConstraintLayout rationalContainer;

  @NonNull
  public final TextView rationalDescription;

  @NonNull
  public final ImageView rationalImageFace;

  @NonNull
  public final TextView rationalSummary;

  @NonNull
  public final TextView rationalTitle;

  @NonNull
  public final RelativeLayout searchBar;

  /**
   * Holds a nested binding built from the view with id search_layout_id, so that layout's own
   * children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final SearchLayoutBinding searchLayoutId;

  @NonNull
  public final TextView selectedIndex;

  @NonNull
  public final CardView selectedIndexHeader;

  @NonNull
  public final CardView settingsBottomContainer;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final TextView settingsDescription;

  @NonNull
  public final ImageView settingsImageFace;

  @NonNull
  public final TextView settingsSummary;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final LinearLayout sideIndex;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null; the constructor itself only stores the references and checks nothing.
   */
  private ContactsRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactsListView, @NonNull View contactsSearchDivider,
      @NonNull TextView emptyContacts, @NonNull FloatingActionButton newContact,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull CardView rationalBottomContainer, @NonNull MaterialButton rationalButton,
      @NonNull ConstraintLayout rationalContainer, @NonNull TextView rationalDescription,
      @NonNull ImageView rationalImageFace, @NonNull TextView rationalSummary,
      @NonNull TextView rationalTitle, @NonNull RelativeLayout searchBar,
      @NonNull SearchLayoutBinding searchLayoutId, @NonNull TextView selectedIndex,
      @NonNull CardView selectedIndexHeader, @NonNull CardView settingsBottomContainer,
      @NonNull MaterialButton settingsButton, @NonNull ConstraintLayout settingsContainer,
      @NonNull TextView settingsDescription, @NonNull ImageView settingsImageFace,
      @NonNull TextView settingsSummary, @NonNull TextView settingsTitle,
      @NonNull LinearLayout sideIndex) {
    this.rootView = rootView;
    this.contactsListView = contactsListView;
    this.contactsSearchDivider = contactsSearchDivider;
    this.emptyContacts = emptyContacts;
    this.newContact = newContact;
    this.progressBar = progressBar;
    this.rationalBottomContainer = rationalBottomContainer;
    this.rationalButton = rationalButton;
    this.rationalContainer = rationalContainer;
    this.rationalDescription = rationalDescription;
    this.rationalImageFace = rationalImageFace;
    this.rationalSummary = rationalSummary;
    this.rationalTitle = rationalTitle;
    this.searchBar = searchBar;
    this.searchLayoutId = searchLayoutId;
    this.selectedIndex = selectedIndex;
    this.selectedIndexHeader = selectedIndexHeader;
    this.settingsBottomContainer = settingsBottomContainer;
    this.settingsButton = settingsButton;
    this.settingsContainer = settingsContainer;
    this.settingsDescription = settingsDescription;
    this.settingsImageFace = settingsImageFace;
    this.settingsSummary = settingsSummary;
    this.settingsTitle = settingsTitle;
    this.sideIndex = sideIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container is used to build the root's layout parameters and
   * the returned root is not attached anywhere.
   */
  @NonNull
  public static ContactsRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ContactsRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated layout itself;
    // with true, LayoutInflater would return the parent instead and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.contacts_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required child is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the expected ids, such as a root inflated elsewhere;
   * the root itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ContactsRedesignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step stores its id first and then checks the result, and the first null breaks out of
    // the block, skipping the remaining lookups and the constructor. Example: if empty_contacts is
    // absent, contacts_list_view and contacts_search_divider are found, id is left at
    // R.id.empty_contacts, and the error names that id.
    missingId: {
      id = R.id.contacts_list_view;
      RecyclerView contactsListView = ViewBindings.findChildViewById(rootView, id);
      if (contactsListView == null) {
        break missingId;
      }

      id = R.id.contacts_search_divider;
      View contactsSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactsSearchDivider == null) {
        break missingId;
      }

      id = R.id.empty_contacts;
      TextView emptyContacts = ViewBindings.findChildViewById(rootView, id);
      if (emptyContacts == null) {
        break missingId;
      }

      id = R.id.new_contact;
      FloatingActionButton newContact = ViewBindings.findChildViewById(rootView, id);
      if (newContact == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rational_bottom_container;
      CardView rationalBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rationalBottomContainer == null) {
        break missingId;
      }

      id = R.id.rational_button;
      MaterialButton rationalButton = ViewBindings.findChildViewById(rootView, id);
      if (rationalButton == null) {
        break missingId;
      }

      id = R.id.rational_container;
      ConstraintLayout rationalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rationalContainer == null) {
        break missingId;
      }

      id = R.id.rational_description;
      TextView rationalDescription = ViewBindings.findChildViewById(rootView, id);
      if (rationalDescription == null) {
        break missingId;
      }

      id = R.id.rational_image_face;
      ImageView rationalImageFace = ViewBindings.findChildViewById(rootView, id);
      if (rationalImageFace == null) {
        break missingId;
      }

      id = R.id.rational_summary;
      TextView rationalSummary = ViewBindings.findChildViewById(rootView, id);
      if (rationalSummary == null) {
        break missingId;
      }

      id = R.id.rational_title;
      TextView rationalTitle = ViewBindings.findChildViewById(rootView, id);
      if (rationalTitle == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout_id;
      // Looked up as a plain View because the only use of this view is to be handed to
      // SearchLayoutBinding.bind, which resolves the included layout's own children.
      View searchLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutId == null) {
        break missingId;
      }
      // Binding the included layout here, between lookups, means any failure inside
      // SearchLayoutBinding.bind surfaces before the checks that follow are reached.
      SearchLayoutBinding binding_searchLayoutId = SearchLayoutBinding.bind(searchLayoutId);

      id = R.id.selectedIndex;
      TextView selectedIndex = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndex == null) {
        break missingId;
      }

      id = R.id.selectedIndex_header;
      CardView selectedIndexHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndexHeader == null) {
        break missingId;
      }

      id = R.id.settings_bottom_container;
      CardView settingsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsBottomContainer == null) {
        break missingId;
      }

      id = R.id.settings_button;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settings_container;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.settings_description;
      TextView settingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsDescription == null) {
        break missingId;
      }

      id = R.id.settings_image_face;
      ImageView settingsImageFace = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageFace == null) {
        break missingId;
      }

      id = R.id.settings_summary;
      TextView settingsSummary = ViewBindings.findChildViewById(rootView, id);
      if (settingsSummary == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.sideIndex;
      LinearLayout sideIndex = ViewBindings.findChildViewById(rootView, id);
      if (sideIndex == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast assumes the root is a
      // ConstraintLayout.
      return new ContactsRedesignBinding((ConstraintLayout) rootView, contactsListView,
          contactsSearchDivider, emptyContacts, newContact, progressBar, rationalBottomContainer,
          rationalButton, rationalContainer, rationalDescription, rationalImageFace,
          rationalSummary, rationalTitle, searchBar, binding_searchLayoutId, selectedIndex,
          selectedIndexHeader, settingsBottomContainer, settingsButton, settingsContainer,
          settingsDescription, settingsImageFace, settingsSummary, settingsTitle, sideIndex);
    }
    // Turns the numeric id into its resource name so the message shows a readable id rather than
    // an integer; the local variable can share the label's name because labels and variables live
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a missing child reaches callers like a null
    // dereference, but with the missing id named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
