/*
 * Holds one shared string constant, the store merchant ID.
 */
package com.beldelia.playtimecatnap24mob.inapp;

public class Config {
    // the merchant account of the store, an account setting and no key
    public static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
}
