/*
 * Wraps one Account in a single event object; Gson maps the field to the key account, and the
 * getter returns that same instance.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.fragments.create_account.model.Account;

public class AccountEvent {

    @SerializedName("account")
    private Account account;

    public AccountEvent(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
