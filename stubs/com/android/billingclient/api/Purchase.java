// Stand-in for Google Play Billing's Purchase: the product bought, handed over on a paid answer.
package com.android.billingclient.api;

public class Purchase {
    final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }
}
