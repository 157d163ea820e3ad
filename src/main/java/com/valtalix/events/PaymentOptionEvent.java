/*
 * Carries what a payment-option step needs: the selected schedule, the list of payment options,
 * the convenience fee and a reservation flag. Both constructors set the same three values, and the
 * second also sets isForReservation. The options list is stored without a copy, so it stays the
 * caller's instance.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.schedule.ConvenienceFee;
import com.valtalix.model.schedule.PaymentOptions;
import com.valtalix.view.fragments.booking.payment_option.model.SelectedSchedule;

import java.util.ArrayList;

public class PaymentOptionEvent {
    /**
     * The Java field is camel case but its JSON key is selected_schedule; renaming the field does
     * not change the key.
     */
    @SerializedName("selected_schedule")
    private SelectedSchedule selectedSchedule;

    @SerializedName("payment_options")
    private ArrayList<PaymentOptions> payment_options;

    @SerializedName("convenience_fee")
    private ConvenienceFee convenience_fee;

    /**
     * This flag has no SerializedName key, so Gson writes it as isForReservation, unlike the
     * snake_case keys above.
     */
    private boolean isForReservation;

    /**
     * Leaves isForReservation false, the same result as passing false to the four-argument
     * constructor.
     */
    public PaymentOptionEvent(SelectedSchedule selectedSchedule, ArrayList<PaymentOptions> payment_options, ConvenienceFee convenience_fee) {
        this.selectedSchedule = selectedSchedule;
        this.payment_options = payment_options;
        this.convenience_fee = convenience_fee;
    }

    public PaymentOptionEvent(SelectedSchedule selectedSchedule, ArrayList<PaymentOptions> payment_options, ConvenienceFee convenience_fee, boolean isForReservation) {
        this.selectedSchedule = selectedSchedule;
        this.payment_options = payment_options;
        this.convenience_fee = convenience_fee;
        this.isForReservation = isForReservation;
    }

    public boolean isForReservation() {
        return isForReservation;
    }

    public SelectedSchedule getSelectedSchedule() {
        return selectedSchedule;
    }

    public ArrayList<PaymentOptions> getPaymentOptions() {
        return payment_options;
    }

    public ConvenienceFee getConvenienceFee() {
        return convenience_fee;
    }
}
