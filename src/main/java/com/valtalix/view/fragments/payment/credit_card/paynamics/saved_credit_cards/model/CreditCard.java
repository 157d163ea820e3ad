package com.valtalix.view.fragments.payment.credit_card.paynamics.saved_credit_cards.model;

/**
 * A saved credit card (SavedCreditCardsEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class CreditCard {
}
