package com.valtalix.model.schedule;

import com.google.gson.annotations.SerializedName;

/**
 * A payment method offered for a booking: its name and logo sit in payment_option.
 */
public class PaymentOptions {

    @SerializedName("payment_option")
    private PaymentOption payment_option;

    public PaymentOption getPaymentOption() {
        return payment_option;
    }

    public static class PaymentOption {

        @SerializedName("name")
        private String name;

        @SerializedName("payment_option_image")
        private String payment_option_image;

        public String getName() {
            return name;
        }

        public String getPaymentOptionImage() {
            return payment_option_image;
        }
    }
}
