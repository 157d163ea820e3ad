package com.valtalix.model.schedule;

/**
 * The booking convenience fee (PaymentEvent, PaymentOptionEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class ConvenienceFee {
}
