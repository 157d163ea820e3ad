/*
 * Carries a Payment and, when set, a ConvenienceFee.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.schedule.ConvenienceFee;
import com.valtalix.view.activities.booking_summary.model.Payment;

public class PaymentEvent {

    @SerializedName("convenience_fee")
    private ConvenienceFee convenience_fee;

    @SerializedName("payment")
    private Payment payment;

    /**
     * Only payment is set here; convenience_fee stays null until setConvenienceFee is called, so
     * getConvenienceFee can return null.
     */
    public PaymentEvent(Payment payment) {
        this.payment = payment;
    }

    public Payment getPayment() {
        return payment;
    }

    public ConvenienceFee getConvenienceFee() {
        return convenience_fee;
    }

    public void setConvenienceFee(ConvenienceFee convenience_fee) {
        this.convenience_fee = convenience_fee;
    }
}
