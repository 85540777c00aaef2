/*
 * The payment method and promocode of a location, where null means none is set.
 */
package com.belletec.rider.data.model.payments;

public class PaymentSettings {
  public String paymentMethod;
  public String promocode;
}
