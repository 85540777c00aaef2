/*
 * Lazily builds one shared Retrofit client that takes its base URL from a string resource, decodes
 * JSON replies with Gson and runs callbacks on the main thread. Each endpoint's reply is decoded
 * as PaymentSettings.
 */
package api;

import android.content.Context;

import com.belletec.rider.R;
import com.belletec.rider.data.model.payments.PaymentSettings;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class TFRApiClient {
  public interface Service {
    @GET("locations/{id}/payment_settings")
    Call<PaymentSettings> getPaymentSettings(@Path("id") int locationId);

    @DELETE("locations/{id}/payment_method")
    Call<PaymentSettings> removePaymentMethod(@Path("id") int locationId);

    /**
     * Unlike the other two endpoints, this one takes no location id.
     */
    @DELETE("promocode")
    Call<PaymentSettings> removePromocode();
  }

  private static TFRApiClient instance;

  public final Service service;

  private TFRApiClient(Context context) {
    service = new Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_url))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(context.getMainExecutor())
        .build()
        .create(Service.class);
  }

  public static TFRApiClient getInstance(Context context) {
    if (instance == null) {
      // Passing the application context keeps the cached client from holding on to the calling
      // Activity.
      instance = new TFRApiClient(context.getApplicationContext());
    }
    return instance;
  }
}
