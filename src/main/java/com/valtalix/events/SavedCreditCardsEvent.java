/*
 * Carries a list of CreditCard entries under the key credit_cards, keeping the caller's list
 * instance rather than a copy.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.fragments.payment.credit_card.paynamics.saved_credit_cards.model.CreditCard;

import java.util.ArrayList;

public class SavedCreditCardsEvent {
    @SerializedName("credit_cards")
    private ArrayList<CreditCard> credit_cards;

    public SavedCreditCardsEvent(ArrayList<CreditCard> credit_cards) {
        this.credit_cards = credit_cards;
    }

    public ArrayList<CreditCard> getCreditCards() {
        return credit_cards;
    }
}
