/*
 * Binds the onboarding_credentials layout: a LinearLayout root holding a wrapper layout, a logo
 * image, a login button and three Material text fields (scanner name, user name, password). Each
 * text field is exposed both as its TextInputLayout and as its TextInputEditText. The inflate
 * overloads create the layout and pass the root to bind, which resolves all nine child views by ID
 * and fails on the first one it cannot find. The resulting object exposes them as final public
 * fields, and getRoot returns the root.
 */
package com.melvobex.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvobex.scanning.R;

import unnamed.Assertions;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout credentialsWrapper;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  /**
   * passwordInput and passwordLayout are separate views. The TextInputEditText holds the typed
   * text, while the TextInputLayout is where Material shows a hint or an error message.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText scannerNameInput;

  @NonNull
  public final TextInputLayout scannerNameLayout;

  @NonNull
  public final TextInputEditText userNameInput;

  @NonNull
  public final TextInputLayout userNameLayout;

  private OnboardingCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout credentialsWrapper, @NonNull Button loginButton,
      @NonNull ImageView logo, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText scannerNameInput,
      @NonNull TextInputLayout scannerNameLayout, @NonNull TextInputEditText userNameInput,
      @NonNull TextInputLayout userNameLayout) {
    this.rootView = rootView;
    this.credentialsWrapper = credentialsWrapper;
    this.loginButton = loginButton;
    this.logo = logo;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.scannerNameInput = scannerNameInput;
    this.scannerNameLayout = scannerNameLayout;
    this.userNameInput = userNameInput;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent; the root then gets default layout params instead of ones from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps one path, so bind
    // always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.onboarding_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in alphabetical field order, and id always holds the ID of the current
    // lookup, so a break reports exactly that one. For example, if credentialsWrapper is found but
    // loginButton is missing, the message names loginButton.
    missingId: {
      id = R.id.credentialsWrapper;
      LinearLayout credentialsWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (credentialsWrapper == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.scannerNameInput;
      TextInputEditText scannerNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (scannerNameInput == null) {
        break missingId;
      }

      id = R.id.scannerNameLayout;
      TextInputLayout scannerNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (scannerNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameInput;
      TextInputEditText userNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      TextInputLayout userNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new OnboardingCredentialsBinding((LinearLayout) rootView, credentialsWrapper,
          loginButton, logo, passwordInput, passwordLayout, scannerNameInput, scannerNameLayout,
          userNameInput, userNameLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Assertions.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
