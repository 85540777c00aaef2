// Stand-in for data binding's DataBindingUtil.
package androidx.databinding;

import android.app.Activity;

import binding.PaymentsBinding;

public class DataBindingUtil {
  public static <T> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    // This always gives a PaymentsBinding whatever the layout, while data binding returns that
    // layout's generated class.
    return (T) new PaymentsBinding(activity.getWindow().getDecorView());
  }
}
