/*
 * Turns the login layout into a set of typed view references. inflate builds the view tree from
 * the login layout and hands its root to bind. bind looks up each required child by ID and passes
 * them all to the private constructor. Every field is final and set once there, so a LoginBinding
 * either has all twenty public fields filled or is never created: bind throws instead of returning
 * a partial object. The root must be a ScrollView, and getRoot and parentScrollView both refer to
 * that same object.
 */
package com.melnerio.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.melnerio.tools.CustomTextInputLayout;
import com.melnerio.ui.R;

public final class LoginBinding implements ViewBinding {
    /**
     * The root of the inflated tree, kept private and returned by getRoot. bind fills it by
     * casting the view it is given to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton appleButton;

    @NonNull
    public final ConstraintLayout constraintLoginRoot;

    @NonNull
    public final MaterialButton fbButton;

    @NonNull
    public final MaterialButton googleButton;

    /**
     * This is a ConstraintLayout Group, which applies its visibility to the views it references
     * rather than containing them. It is still found by ID like the other children.
     */
    @NonNull
    public final Group header;

    @NonNull
    public final TextView liGeneralDesc;

    @NonNull
    public final TextView liGeneralDesc2;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final View loginDivider;

    @NonNull
    public final TextInputEditText loginEmail;

    @NonNull
    public final CustomTextInputLayout loginEmailLayout;

    @NonNull
    public final TextView loginForgotPass;

    @NonNull
    public final TextInputEditText loginPassword;

    @NonNull
    public final CustomTextInputLayout loginPasswordLayout;

    @NonNull
    public final ProgressBar loginSpinner;

    @NonNull
    public final ImageView logo;

    /**
     * This is the same object as rootView. bind fills it by casting the root rather than by an ID
     * lookup, so it is never a separate child.
     */
    @NonNull
    public final ScrollView parentScrollView;

    @NonNull
    public final TextView sendOTP;

    @NonNull
    public final ImageView showPass;

    @NonNull
    public final TextView socialTitle;

    /**
     * Only bind calls this, and it has already checked every argument for null before the call.
     */
    private LoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton appleButton,
            @NonNull ConstraintLayout constraintLoginRoot, @NonNull MaterialButton fbButton,
            @NonNull MaterialButton googleButton, @NonNull Group header, @NonNull TextView liGeneralDesc,
            @NonNull TextView liGeneralDesc2, @NonNull Button loginButton, @NonNull View loginDivider,
            @NonNull TextInputEditText loginEmail, @NonNull CustomTextInputLayout loginEmailLayout,
            @NonNull TextView loginForgotPass, @NonNull TextInputEditText loginPassword,
            @NonNull CustomTextInputLayout loginPasswordLayout, @NonNull ProgressBar loginSpinner,
            @NonNull ImageView logo, @NonNull ScrollView parentScrollView, @NonNull TextView sendOTP,
            @NonNull ImageView showPass, @NonNull TextView socialTitle) {
        this.rootView = rootView;
        this.appleButton = appleButton;
        this.constraintLoginRoot = constraintLoginRoot;
        this.fbButton = fbButton;
        this.googleButton = googleButton;
        this.header = header;
        this.liGeneralDesc = liGeneralDesc;
        this.liGeneralDesc2 = liGeneralDesc2;
        this.loginButton = loginButton;
        this.loginDivider = loginDivider;
        this.loginEmail = loginEmail;
        this.loginEmailLayout = loginEmailLayout;
        this.loginForgotPass = loginForgotPass;
        this.loginPassword = loginPassword;
        this.loginPasswordLayout = loginPasswordLayout;
        this.loginSpinner = loginSpinner;
        this.logo = logo;
        this.parentScrollView = parentScrollView;
        this.sendOTP = sendOTP;
        this.showPass = showPass;
        this.socialTitle = socialTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for a container, so the root stays
     * unattached and carries no parent-derived params.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. A
        // non-null parent still lets the inflater create matching layout params, and attaching is
        // then done by hand.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding refers to the views that are now
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // id is written before every lookup, so when a break leaves the labeled block it still
        // holds the ID of the view that was not found.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw
        // below. Reaching the end of the block returns a complete binding.
        missingId: {
            // Lookups run in alphabetical order of field name, so if several views are missing,
            // only the first in that order is named in the error.
            id = R.id.apple_button;
            // findChildViewById searches the root's descendants and yields null when no ID
            // matches. The result is checked against MaterialButton on assignment, so a view of
            // another type under this ID throws ClassCastException.
            MaterialButton appleButton = ViewBindings.findChildViewById(rootView, id);
            if (appleButton == null) {
                break missingId;
            }

            id = R.id.constraint_login_root;
            ConstraintLayout constraintLoginRoot = ViewBindings.findChildViewById(rootView, id);
            if (constraintLoginRoot == null) {
                break missingId;
            }

            id = R.id.fb_button;
            MaterialButton fbButton = ViewBindings.findChildViewById(rootView, id);
            if (fbButton == null) {
                break missingId;
            }

            id = R.id.google_button;
            MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.header;
            Group header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.li_general_desc;
            TextView liGeneralDesc = ViewBindings.findChildViewById(rootView, id);
            if (liGeneralDesc == null) {
                break missingId;
            }

            id = R.id.li_general_desc2;
            TextView liGeneralDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (liGeneralDesc2 == null) {
                break missingId;
            }

            id = R.id.login_button;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.login_divider;
            View loginDivider = ViewBindings.findChildViewById(rootView, id);
            if (loginDivider == null) {
                break missingId;
            }

            id = R.id.login_email;
            TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
            if (loginEmail == null) {
                break missingId;
            }

            id = R.id.login_email_layout;
            CustomTextInputLayout loginEmailLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginEmailLayout == null) {
                break missingId;
            }

            id = R.id.login_forgot_pass;
            TextView loginForgotPass = ViewBindings.findChildViewById(rootView, id);
            if (loginForgotPass == null) {
                break missingId;
            }

            id = R.id.login_password;
            TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginPassword == null) {
                break missingId;
            }

            id = R.id.login_password_layout;
            CustomTextInputLayout loginPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginPasswordLayout == null) {
                break missingId;
            }

            id = R.id.login_spinner;
            ProgressBar loginSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loginSpinner == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // There is no lookup here because the root itself is the scroll view. If rootView is
            // not a ScrollView, this cast throws ClassCastException before the remaining IDs are
            // checked.
            ScrollView parentScrollView = (ScrollView) rootView;

            id = R.id.sendOTP;
            TextView sendOTP = ViewBindings.findChildViewById(rootView, id);
            if (sendOTP == null) {
                break missingId;
            }

            id = R.id.show_pass;
            ImageView showPass = ViewBindings.findChildViewById(rootView, id);
            if (showPass == null) {
                break missingId;
            }

            id = R.id.social_title;
            TextView socialTitle = ViewBindings.findChildViewById(rootView, id);
            if (socialTitle == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The root is cast again to fill the
            // private rootView field.
            return new LoginBinding((ScrollView) rootView, appleButton, constraintLoginRoot, fbButton, googleButton, header,
                    liGeneralDesc, liGeneralDesc2, loginButton, loginDivider, loginEmail, loginEmailLayout,
                    loginForgotPass, loginPassword, loginPasswordLayout, loginSpinner, logo, parentScrollView,
                    sendOTP, showPass, socialTitle);
        }
        // Example: if apple_button and constraint_login_root are present but fb_button is absent,
        // id is R.id.fb_button here. getResourceName then gives its full package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing a NullPointerException, rather than returning null, means callers never receive
        // a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
