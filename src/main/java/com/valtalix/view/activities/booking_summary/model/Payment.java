package com.valtalix.view.activities.booking_summary.model;

/**
 * A booking payment (PaymentEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class Payment {
}
