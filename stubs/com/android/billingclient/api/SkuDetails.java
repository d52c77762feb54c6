// Stand-in for Google Play Billing's SkuDetails: the details of one product id.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
