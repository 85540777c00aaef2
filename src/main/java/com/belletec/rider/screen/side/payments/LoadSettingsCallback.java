/*
 * Handles the reply to a payment-settings request for PaymentsActivity. The reply is cast to
 * PaymentSettings, the ApiCallback base handling runs first, and the result is then stored in the
 * activity's view model so the bound views update.
 */
package com.belletec.rider.screen.side.payments;

import android.content.Context;

import com.belletec.rider.data.model.payments.PaymentSettings;
import com.belletec.rider.util.BaseActivity;

class LoadSettingsCallback extends BaseActivity.ApiCallback {
  final PaymentsActivity activity;

  LoadSettingsCallback(final PaymentsActivity activity) {
    // ApiCallback is an inner class of BaseActivity and needs its enclosing instance.
    activity.super();
    this.activity = activity;
  }

  @Override public Context getContext() {
    return this.activity;
  }

  @Override public void onResponse(Object response) {
    this.onSettingsLoaded((PaymentSettings) response);
  }

  public void onSettingsLoaded(PaymentSettings response) {
    super.onResponse(response);
    this.activity.viewModel.settings.set(response);
  }
}
