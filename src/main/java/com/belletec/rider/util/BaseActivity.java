/*
 * A base screen with a loading dialog and a Retrofit callback that closes it. A caller shows the
 * dialog, then enqueues a call with an ApiCallback. A subclass handles the decoded body in
 * onResponse(Object), and any failure shows its message in a toast.
 */
package com.belletec.rider.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BaseActivity extends Activity {
  private ProgressDialog loading;

  public void showLoading() {
    loading = ProgressDialog.show(this, null, "Loading");
  }

  public void setToolbarTitle(String title) {
    getActionBar().setTitle(title);
  }

  private void hideLoading() {
    if (loading != null) {
      loading.dismiss();
    }
  }

  public abstract class ApiCallback implements Callback {
    public abstract Context getContext();

    /**
     * Closes the loading dialog, so an override must call super or the dialog stays open.
     */
    public void onResponse(Object response) {
      hideLoading();
    }

    @Override public void onResponse(Call call, Response response) {
      // Statuses other than 2xx take the failure path as an HttpException.
      if (response.isSuccessful()) {
        onResponse(response.body());
      } else {
        onFailure(call, new HttpException(response));
      }
    }

    @Override public void onFailure(Call call, Throwable t) {
      hideLoading();
      Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
    }
  }
}
