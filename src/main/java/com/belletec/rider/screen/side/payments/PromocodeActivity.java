/*
 * The screen the payments screen starts for adding a promocode.
 */
package com.belletec.rider.screen.side.payments;

import com.belletec.rider.util.BaseActivity;

public class PromocodeActivity extends BaseActivity {
}
