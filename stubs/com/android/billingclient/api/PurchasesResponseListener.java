/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing 7, not served): see
 * StandInPlayStore. The user stays unpaid unless a test grants a purchase.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
