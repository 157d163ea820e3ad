package com.akamai.amp.license.manager;

import java.util.ArrayList;

/**
 * The hosted licence's content: customer, licence type and the app packages it covers (empty: any).
 */
public class License {
    String name;
    String licenseType;
    ArrayList<String> packageNames = new ArrayList<>();
}
