// Stand-in for the data binding library's DataBindingUtil: only the call that the app makes.
package androidx.databinding;

import android.app.Activity;

import binding.PaymentsBinding;

public class DataBindingUtil {
  @SuppressWarnings("unchecked")
  public static <T> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    return (T) new PaymentsBinding(activity.getWindow().getDecorView().getRootView());
  }
}
