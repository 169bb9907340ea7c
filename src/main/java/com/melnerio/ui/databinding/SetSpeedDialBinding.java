/*
 * Wraps the set_speed_dial layout so that its inner views can be reached as typed fields of a
 * single object. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already-inflated root to bind directly. bind looks up each
 * required child by id in a fixed sequence. It stops at the first one that is absent and throws an
 * exception naming it; otherwise it hands every view to the private constructor. The object holds
 * no state beyond those view references, which cannot change once construction finishes.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.ui.R;

/**
 * The constructor is private, so instances come only from bind. Every field therefore holds a
 * non-null view that was found under the inflated root.
 */
public final class SetSpeedDialBinding implements ViewBinding {
    /**
     * This is the layout root that getRoot returns. bind casts the view it receives to ScrollView,
     * so a root of any other type ends in a ClassCastException instead of a binding.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout contentHolder;

    @NonNull
    public final RelativeLayout mainContainer;

    /**
     * This refers to the same object as rootView, because bind takes it from the root itself
     * rather than from a child lookup.
     */
    @NonNull
    public final ScrollView parentScrollView;

    @NonNull
    public final TextView setSdAddFromContacts;

    @NonNull
    public final AutoCompleteTextView setSdAutocompleteName;

    @NonNull
    public final AutoCompleteTextView setSdAutocompleteNumber;

    @NonNull
    public final Button setSdBtnDelete;

    @NonNull
    public final RelativeLayout setSdBtnDeleteContainer;

    @NonNull
    public final ProgressBar setSdBtnRemoveSpinner;

    @NonNull
    public final Button setSdBtnSave;

    @NonNull
    public final ProgressBar setSdBtnSaveSpinner;

    @NonNull
    public final TextView setSdDigit;

    @NonNull
    public final TextView setSdExplanation;

    @NonNull
    public final ImageView setSdFlag;

    @NonNull
    public final RelativeLayout setSdFooter;

    @NonNull
    public final RelativeLayout setSdHeader;

    @NonNull
    public final ImageView setSdIcon;

    @NonNull
    public final RelativeLayout setSdIconAndDigit;

    @NonNull
    public final RelativeLayout setSdInputsContainer;

    @NonNull
    public final TextView setSdManualAddContactTitle;

    /**
     * CustomTextInputLayout is a project class, and the lookup in bind assigns to it. A view with
     * this id but of another class therefore fails with a ClassCastException at that assignment,
     * not with the missing-view exception.
     */
    @NonNull
    public final CustomTextInputLayout setSdNameContainer;

    @NonNull
    public final CustomTextInputLayout setSdNumberContainer;

    @NonNull
    public final RelativeLayout setSdSaveBtnContainer;

    /**
     * Each reference is stored unchanged. The parameter order must match the argument order of the
     * call at the end of bind, because many neighbouring parameters share a type and a swap would
     * still compile.
     */
    private SetSpeedDialBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contentHolder,
            @NonNull RelativeLayout mainContainer, @NonNull ScrollView parentScrollView,
            @NonNull TextView setSdAddFromContacts, @NonNull AutoCompleteTextView setSdAutocompleteName,
            @NonNull AutoCompleteTextView setSdAutocompleteNumber, @NonNull Button setSdBtnDelete,
            @NonNull RelativeLayout setSdBtnDeleteContainer, @NonNull ProgressBar setSdBtnRemoveSpinner,
            @NonNull Button setSdBtnSave, @NonNull ProgressBar setSdBtnSaveSpinner, @NonNull TextView setSdDigit,
            @NonNull TextView setSdExplanation, @NonNull ImageView setSdFlag, @NonNull RelativeLayout setSdFooter,
            @NonNull RelativeLayout setSdHeader, @NonNull ImageView setSdIcon,
            @NonNull RelativeLayout setSdIconAndDigit, @NonNull RelativeLayout setSdInputsContainer,
            @NonNull TextView setSdManualAddContactTitle, @NonNull CustomTextInputLayout setSdNameContainer,
            @NonNull CustomTextInputLayout setSdNumberContainer,
            @NonNull RelativeLayout setSdSaveBtnContainer) {
        this.rootView = rootView;
        this.contentHolder = contentHolder;
        this.mainContainer = mainContainer;
        this.parentScrollView = parentScrollView;
        this.setSdAddFromContacts = setSdAddFromContacts;
        this.setSdAutocompleteName = setSdAutocompleteName;
        this.setSdAutocompleteNumber = setSdAutocompleteNumber;
        this.setSdBtnDelete = setSdBtnDelete;
        this.setSdBtnDeleteContainer = setSdBtnDeleteContainer;
        this.setSdBtnRemoveSpinner = setSdBtnRemoveSpinner;
        this.setSdBtnSave = setSdBtnSave;
        this.setSdBtnSaveSpinner = setSdBtnSaveSpinner;
        this.setSdDigit = setSdDigit;
        this.setSdExplanation = setSdExplanation;
        this.setSdFlag = setSdFlag;
        this.setSdFooter = setSdFooter;
        this.setSdHeader = setSdHeader;
        this.setSdIcon = setSdIcon;
        this.setSdIconAndDigit = setSdIconAndDigit;
        this.setSdInputsContainer = setSdInputsContainer;
        this.setSdManualAddContactTitle = setSdManualAddContactTitle;
        this.setSdNameContainer = setSdNameContainer;
        this.setSdNumberContainer = setSdNumberContainer;
        this.setSdSaveBtnContainer = setSdSaveBtnContainer;
    }

    /**
     * This overrides ViewBinding.getRoot with a narrower return type, so callers get the
     * ScrollView without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent. The inflater then has no container from which to build
     * LayoutParams for the root's layout attributes, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static SetSpeedDialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent, the
     * parent.addView call below throws a NullPointerException.
     */
    @NonNull
    public static SetSpeedDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build LayoutParams that
        // suit parent's type without adding the view yet. The explicit addView below is then the
        // only place the view is attached.
        View root = inflater.inflate(R.layout.set_speed_dial, parent, false);
        // The attach happens before bind runs. If bind then throws for a missing view, root has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same lookups whether or not root was attached, since it searches only
        // root's own subtree.
        return bind(root);
    }

    /**
     * This can also be called on its own for a root inflated elsewhere. The value of id is written
     * before each lookup, so at any break id names exactly the view that was absent.
     */
    @NonNull
    public static SetSpeedDialBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The block ends in a return, so the code after it runs only through a break. No path
        // builds a binding with a null field.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView and their subtrees,
            // not rootView itself, and returns null when rootView is not a ViewGroup. In that case
            // this first lookup already fails.
            id = R.id.content_holder;
            LinearLayout contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.main_container;
            RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            // The root is used directly because findChildViewById never matches rootView itself.
            // This cast runs after the first two lookups, so a non-ScrollView root that contains
            // both of those views fails here with a ClassCastException rather than the
            // missing-view exception.
            ScrollView parentScrollView = (ScrollView) rootView;

            // For example, if content_holder and main_container are found but this view is not, id
            // still holds R.id.set_sd_add_from_contacts when the break runs, and the exception
            // message names that entry.
            id = R.id.set_sd_add_from_contacts;
            TextView setSdAddFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (setSdAddFromContacts == null) {
                break missingId;
            }

            id = R.id.set_sd_autocomplete_name;
            AutoCompleteTextView setSdAutocompleteName = ViewBindings.findChildViewById(rootView, id);
            if (setSdAutocompleteName == null) {
                break missingId;
            }

            id = R.id.set_sd_autocomplete_number;
            AutoCompleteTextView setSdAutocompleteNumber = ViewBindings.findChildViewById(rootView, id);
            if (setSdAutocompleteNumber == null) {
                break missingId;
            }

            id = R.id.set_sd_btn_delete;
            Button setSdBtnDelete = ViewBindings.findChildViewById(rootView, id);
            if (setSdBtnDelete == null) {
                break missingId;
            }

            id = R.id.set_sd_btn_delete_container;
            RelativeLayout setSdBtnDeleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (setSdBtnDeleteContainer == null) {
                break missingId;
            }

            id = R.id.set_sd_btn_remove_spinner;
            ProgressBar setSdBtnRemoveSpinner = ViewBindings.findChildViewById(rootView, id);
            if (setSdBtnRemoveSpinner == null) {
                break missingId;
            }

            id = R.id.set_sd_btn_save;
            Button setSdBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (setSdBtnSave == null) {
                break missingId;
            }

            id = R.id.set_sd_btn_save_spinner;
            ProgressBar setSdBtnSaveSpinner = ViewBindings.findChildViewById(rootView, id);
            if (setSdBtnSaveSpinner == null) {
                break missingId;
            }

            id = R.id.set_sd_digit;
            TextView setSdDigit = ViewBindings.findChildViewById(rootView, id);
            if (setSdDigit == null) {
                break missingId;
            }

            id = R.id.set_sd_explanation;
            TextView setSdExplanation = ViewBindings.findChildViewById(rootView, id);
            if (setSdExplanation == null) {
                break missingId;
            }

            id = R.id.set_sd_flag;
            ImageView setSdFlag = ViewBindings.findChildViewById(rootView, id);
            if (setSdFlag == null) {
                break missingId;
            }

            id = R.id.set_sd_footer;
            RelativeLayout setSdFooter = ViewBindings.findChildViewById(rootView, id);
            if (setSdFooter == null) {
                break missingId;
            }

            id = R.id.set_sd_header;
            RelativeLayout setSdHeader = ViewBindings.findChildViewById(rootView, id);
            if (setSdHeader == null) {
                break missingId;
            }

            id = R.id.set_sd_icon;
            ImageView setSdIcon = ViewBindings.findChildViewById(rootView, id);
            if (setSdIcon == null) {
                break missingId;
            }

            id = R.id.set_sd_icon_and_digit;
            RelativeLayout setSdIconAndDigit = ViewBindings.findChildViewById(rootView, id);
            if (setSdIconAndDigit == null) {
                break missingId;
            }

            id = R.id.set_sd_inputs_container;
            RelativeLayout setSdInputsContainer = ViewBindings.findChildViewById(rootView, id);
            if (setSdInputsContainer == null) {
                break missingId;
            }

            id = R.id.set_sd_manual_add_contact_title;
            TextView setSdManualAddContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (setSdManualAddContactTitle == null) {
                break missingId;
            }

            id = R.id.set_sd_name_container;
            CustomTextInputLayout setSdNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (setSdNameContainer == null) {
                break missingId;
            }

            id = R.id.set_sd_number_container;
            CustomTextInputLayout setSdNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (setSdNumberContainer == null) {
                break missingId;
            }

            id = R.id.set_sd_save_btn_container;
            RelativeLayout setSdSaveBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (setSdSaveBtnContainer == null) {
                break missingId;
            }

            // This second cast of rootView cannot fail, because the same object has already passed
            // the cast to parentScrollView.
            return new SetSpeedDialBinding((ScrollView) rootView, contentHolder, mainContainer, parentScrollView,
                    setSdAddFromContacts, setSdAutocompleteName, setSdAutocompleteNumber, setSdBtnDelete,
                    setSdBtnDeleteContainer, setSdBtnRemoveSpinner, setSdBtnSave, setSdBtnSaveSpinner, setSdDigit,
                    setSdExplanation, setSdFlag, setSdFooter, setSdHeader, setSdIcon, setSdIconAndDigit,
                    setSdInputsContainer, setSdManualAddContactTitle, setSdNameContainer, setSdNumberContainer,
                    setSdSaveBtnContainer);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message shows
        // the id's name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported. Views later in the sequence are not checked once
        // one lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
