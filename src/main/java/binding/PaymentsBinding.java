/*
 * Keeps the payments screen's rows in step with the view model's settings field, refreshing the
 * payment method and promocode rows on each change.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import com.belletec.rider.R;
import com.belletec.rider.screen.side.payments.PaymentsActivity;

/** Data binding's class for the payments layout, by hand. */
public class PaymentsBinding {
  private final View root;

  public PaymentsBinding(View root) {
    this.root = root;
  }

  public void setViewModel(PaymentsActivity.PaymentsViewModel viewModel) {
    // Only later changes run this, so settings held before this call stay unshown until the next
    // set.
    viewModel.settings.addOnPropertyChangedCallback(() -> {
      show(viewModel.settings.get().paymentMethod, R.id.paymentMethodText,
          R.id.removePaymentMethodButton, R.id.noPaymentMethodCell);
      show(viewModel.settings.get().promocode, R.id.promocodeText, R.id.removePromocodeButton,
          R.id.noPromocodeCell);
    });
  }

  /**
   * A null value hides the remove button and shows the empty cell, and any non-null text, even
   * empty, does the reverse.
   */
  private void show(String value, int textId, int removeId, int noneId) {
    ((TextView) root.findViewById(textId)).setText(value);
    root.findViewById(removeId).setVisibility(value == null ? View.GONE : View.VISIBLE);
    root.findViewById(noneId).setVisibility(value == null ? View.VISIBLE : View.GONE);
  }
}
