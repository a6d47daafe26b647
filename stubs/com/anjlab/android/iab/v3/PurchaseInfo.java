// Stand-in for the billing library's purchase details (see BillingProcessor.java); the app reads none of them.
package com.anjlab.android.iab.v3;

/**
 * Empty here, unlike the library's class, which carries the purchase data and signature.
 */
public class PurchaseInfo {
}
