/*
 * Shows the rider's payment settings for the stored location and lets the rider add or remove a
 * payment method and a promocode. Each path ends in loadSettings, which fetches settings through
 * TFRApiClient and passes them to LoadSettingsCallback; that callback writes them into the view
 * model field the layout binds to. Adding happens in separate screens, and a RESULT_OK from them
 * triggers a reload. Removing goes through a confirmation dialog, an API call, an analytics event
 * and then a reload.
 */
package com.belletec.rider.screen.side.payments;

import analytics.Analytics;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import api.TFRApiClient;

import binding.PaymentsBinding;

import com.belletec.rider.R;
import com.belletec.rider.data.model.TFRLocation;
import com.belletec.rider.data.model.payments.PaymentSettings;
import com.belletec.rider.util.BaseActivity;

public class PaymentsActivity extends BaseActivity {

  /**
   * Holds the settings as an ObservableField so the data-bound layout redraws whenever a callback
   * sets a new value.
   */
  public static class PaymentsViewModel extends ViewModel {
    public ObservableField<PaymentSettings> settings = new ObservableField<>();
  }

  PaymentsViewModel viewModel;

  /**
   * Fetches settings asynchronously. Without a stored location it returns before showLoading, so
   * no request is made and the current settings stay on screen.
   */
  private void loadSettings() {
    final TFRLocation currentLocation = TFRLocation.loadLocation(this);
    if (currentLocation == null) {
      return;
    }
    this.showLoading();
    TFRApiClient.getInstance(this).service.getPaymentSettings(currentLocation.id)
        .enqueue(new LoadSettingsCallback(this));
  }

  private void onAddPaymentMethodClicked(View v) {
    // Request code 100 is matched in onActivityResult to reload settings after a payment method is
    // added.
    this.startActivityForResult(new Intent(this, PaymentMethodActivity.class), 100);
  }

  private void onAddPromocodeClicked(View v) {
    // Request code 200 is matched in onActivityResult to reload settings after a promocode is
    // applied.
    this.startActivityForResult(new Intent(this, PromocodeActivity.class), 200);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK reloads, so a cancelled screen leaves the settings as they were. Codes other
    // than 100 and 200 go straight to the superclass.
    switch (requestCode) {
      case 100:
        if (resultCode == RESULT_OK) {
          loadSettings();
        }
        // Unlike the promocode case, this breaks out of the switch so the superclass also sees the
        // result.
        break;
      case 200:
        if (resultCode == RESULT_OK) {
          loadSettings();
        }
        // The promocode result is handled here only, without the superclass.
        return;
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    PaymentsBinding binding = DataBindingUtil.setContentView(this, 2131558441);
    this.setToolbarTitle(this.getString(2131952947));

    // The same listener serves both the add button and the empty-state cell, so either one opens
    // the same screen.
    final View.OnClickListener addPaymentMethodListener = v -> this.onAddPaymentMethodClicked(v);
    final View.OnClickListener addPromocodeListener = v -> this.onAddPromocodeClicked(v);

    // The builder is kept, and show() is called on each tap, which builds a fresh dialog every
    // time.
    final AlertDialog.Builder removePaymentMethodDialog =
        new AlertDialog.Builder(this)
            .setTitle(2131951730)
            .setMessage(2131952064)
            .setNegativeButton(2131952022, null)
            .setPositiveButton(2131951827, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        final TFRLocation currentLocation = TFRLocation.loadLocation(PaymentsActivity.this);
        // Without a stored location the confirm button does nothing, since the removal request
        // needs the location id.
        if (currentLocation == null) {
          return;
        }
        TFRApiClient.getInstance(PaymentsActivity.this).service.removePaymentMethod(currentLocation.id)
            .enqueue(new ApiCallback() {
          @Override public Context getContext() {
            return PaymentsActivity.this;
          }

          @Override public void onResponse(Object response) {
            // The reply is cast to PaymentSettings but is not put into the view model; the
            // loadSettings call that follows refreshes the screen instead.
            this.onSettingsLoaded((PaymentSettings) response);
          }

          public void onSettingsLoaded(PaymentSettings response) {
            super.onResponse(response);
            // The location captured when the dialog was confirmed is reused here for the event
            // properties.
            Analytics.logEvent("Payment method removed",
                Analytics.buildProperties(null, currentLocation));
            loadSettings();
          }

        });
      }
    });

    final AlertDialog.Builder removePromocodeDialog =
        new AlertDialog.Builder(this)
            .setTitle(2131951730)
            .setMessage(2131952065)
            .setNegativeButton(2131952022, null)
            .setPositiveButton(2131951828, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // Unlike payment-method removal, this request takes no location, so it is sent even when
        // none is stored.
        TFRApiClient.getInstance(PaymentsActivity.this).service.removePromocode()
            .enqueue(new ApiCallback() {
          @Override public Context getContext() {
            return PaymentsActivity.this;
          }

          @Override public void onResponse(Object response) {
            this.onSettingsLoaded((PaymentSettings) response);
          }

          public void onSettingsLoaded(PaymentSettings response) {
            super.onResponse(response);
            // The location is read again when the reply arrives and may be null here.
            Analytics.logEvent("Promocode removed",
                Analytics.buildProperties(null, TFRLocation.loadLocation(PaymentsActivity.this)));
            loadSettings();
          }
        });
      }
    });

    this.findViewById(R.id.addPaymentMethodButton).setOnClickListener(addPaymentMethodListener);
    this.findViewById(R.id.noPaymentMethodCell).setOnClickListener(addPaymentMethodListener);
    this.findViewById(R.id.removePaymentMethodButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        removePaymentMethodDialog.show();
      }
    });

    this.findViewById(R.id.addPromocodeButton).setOnClickListener(addPromocodeListener);
    this.findViewById(R.id.noPromocodeCell).setOnClickListener(addPromocodeListener);
    this.findViewById(R.id.removePromocodeButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        removePromocodeDialog.show();
      }
    });

    // The view model must exist before loadSettings runs, because its callback writes to
    // viewModel.settings. Binding it afterwards still shows the result, since the field is
    // observable.
    viewModel = new PaymentsViewModel();
    loadSettings();

    binding.setViewModel(viewModel);
  }
}
