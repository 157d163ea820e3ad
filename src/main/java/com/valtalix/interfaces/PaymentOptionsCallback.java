package com.valtalix.interfaces;

import com.valtalix.model.schedule.PaymentOptions;

/**
 * The payment option chosen (or preselected) in PaymentOptionAdapter.
 */
public interface PaymentOptionsCallback {
    void onSelectedPaymentOption(PaymentOptions paymentOptions);
}
