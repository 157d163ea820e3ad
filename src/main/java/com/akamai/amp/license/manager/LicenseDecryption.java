package com.akamai.amp.license.manager;

import android.content.Context;

/**
 * LicenseDecryption is an abstract class with fields for LicenseDecryption classes (RSALicenseDecryption & AES256LicenseDecryption)
 */
 public abstract class LicenseDecryption {
     //The cause values correspond to:
     // 0 = LicenseInvalid
     // 1 = PACKAGERROR
     // 2 = LicenseUndef
     // 3 = None of the above
     protected int cause=3;
     protected String usingLicense = "Using license";
     protected long daysUntilExpiration = Long.MIN_VALUE;
     protected Context mContext;
}
