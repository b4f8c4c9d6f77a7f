/*
 * Adapts OnboardingCredentialsBinding.bind into a Function1 so a view-binding delegate can turn a
 * fragment's view into its binding; the shared INSTANCE is what the credentials fragment hands to
 * its delegate.
 */
package com.melvobex.scanning.onboarding;

import android.view.View;

import com.melvobex.scanning.databinding.OnboardingCredentialsBinding;

import unnamed.BindInvocation;
import kotlin.jvm.functions.Function1;

final class OnboardingCredentialsBinder extends BindInvocation implements Function1 {

  public static final OnboardingCredentialsBinder INSTANCE = new OnboardingCredentialsBinder();

  public OnboardingCredentialsBinder() {
    super(OnboardingCredentialsBinding.class, "bind(Landroid/view/View;)Lcom/melvobex/scanning/databinding/OnboardingCredentialsBinding;");
  }

  public final OnboardingCredentialsBinding invoke(View view) {

    return OnboardingCredentialsBinding.bind(view);
  }

  @Override
  public Object invoke(Object view) {
    return invoke((View) view);
  }
}
