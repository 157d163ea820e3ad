package com.valtalix.view.fragments.create_account.model;

/**
 * Sign-up form data (AccountEvent); members come with the sign-up screen. Gson model; no screen in this tree reads its fields yet.
 */
public class Account {
}
