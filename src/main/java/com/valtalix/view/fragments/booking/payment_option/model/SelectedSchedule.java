package com.valtalix.view.fragments.booking.payment_option.model;

/**
 * The schedule picked for payment (PaymentOptionEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class SelectedSchedule {
}
