/*
 * Connects store billing callbacks to the app: a link path can start a six-month introductory
 * purchase, a successful store connection triggers product and price queries, and returned offers
 * are turned into price strings. The mode field and the constructor used decide how the four
 * Object fields are cast, so one class serves several roles. In onPurchasesUpdated the context
 * field is a String array whose slot 0 carries the chosen formatted price into the string built
 * after it. In mode 0 preferences is a PremiumHolder, and in any other mode it is a SkuCallback.
 */
package app.billing;

import app.purchase.BillingManager;

import app.store.BillingResult;
import app.store.BillingSetupListener;
import app.store.OfferDetails;
import app.store.ProductItem;
import app.store.PurchaseDetail;
import app.store.PurchasesUpdatedListener;
import app.store.StoreClient;

import app.premium.PremiumHolder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.core.PrefsConstants;

import com.aravind.onetimepurchase.PremiumOneTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.tasks.PostedAction;

public final class BillingHandler implements PurchasesUpdatedListener, BillingSetupListener {
    // What the Object fields hold depends on the mode and on the callback that uses them
    public final int mode;
    public final BillingManager billing;
    public final Object context;
    public final Object productType;
    public final Object preferences;

    /**
     * Stores the arguments unchecked. Their runtime types must match the casts in whichever
     * callback runs, e.g. a String[] context and a SkuCallback as preferences when mode is not 0.
     */
    public BillingHandler(BillingManager billing, Object context, String productType, Object preferences, int mode) {
        this.mode = mode;
        this.billing = billing;
        this.context = context;
        this.productType = productType;
        this.preferences = preferences;
    }

    /**
     * Builds a mode-1 handler: the activity goes into productType, and preferences is the app's
     * SharedPreferences in private mode (0), which processUrl and DialogActionListener read.
     */
    public BillingHandler(BillingManager billing, Context context, Activity productType) {
        this.mode = 1;
        this.billing = billing;
        this.context = context;
        this.productType = productType;
        this.preferences = context.getSharedPreferences(PrefsConstants.PREFS_NAME, 0);
    }

    /**
     * Only segment 3 after splitting on '/' matters: for 'a/b/c/introductory' it is
     * 'introductory', which starts the intro flow, and any other value only reaches the logging
     * loop. Segment 3 is read first, so the input needs at least four segments.
     */
    public final void processUrl(String str) {
        String[] split = str.split("/");
        Log.d("urlidValues", split.length + ", is length . here " + split[3]);
        String str2 = split[3];
        if (str2 != null && str2.trim().equals("introductory")) {
            try {
                // A stored monthly subscription shows a non-cancelable notice instead. Its OK
                // button (DialogActionListener kind 0) dismisses the notice and then launches the
                // same purchase as the else branch.
                if (((SharedPreferences) this.preferences).getBoolean("monthlySubscribed", false)) {
                    AlertDialog create = new AlertDialog.Builder((Context) context).create();
                    create.setTitle("You already have another subscription");
                    create.setCancelable(false);
                    create.setButton(-1, "OK", new DialogActionListener(this, 0));
                    create.show();
                } else {
                    // Uses the intro six-month id saved by JsonResultCallback, or a built-in
                    // default id when none is saved yet.
                    this.billing.launchPurchase((Context) this.context, ((SharedPreferences) this.preferences).getString("six_month_premiumId_intro", "6month_premium_yearly_annual_india"), "6month");
                }
            } catch (Exception e) {
                Log.d("urlidValues", "exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        for (int i2 = 0; i2 < split.length; i2++) {
            Log.d("urlidValue", "[" + i2 + "] " + split[i2]);
        }
    }

    @Override
    public final void onBillingResult(BillingResult result) {
        Log.d("billingresoponse", result.responseCode + "0");
        // Only response code 0 goes on to the queries. They cast productType and preferences to
        // String, and any exception, cast failures included, is printed and swallowed.
        if (result.responseCode == 0) {
            try {
                this.billing.queryProductDetails((Context) this.context, (String) this.productType, (StoreClient) this.billing.client);
                this.billing.queryPrice((String) this.preferences, (String) this.productType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, ArrayList purchases) {
        // Both branches return on a non-zero code, skip items whose offer list is null, and stop
        // at the first exception, which is printed. Each item overwrites slot 0, so the last
        // item's price remains.
        switch (this.mode) {
            case 0: {
                try {
                    if (result.responseCode != 0) {
                        return;
                    }
                    Iterator it = purchases.iterator();
                    while (it.hasNext()) {
                        ProductItem productItem = (ProductItem) it.next();
                        List list = productItem.offers;
                        if (list != null) {
                            List list2 = productItem.offers;
                            // With more than one offer the second one is used
                            if (list.size() > 1) {
                                ((String[]) this.context)[0] = ((PurchaseDetail) ((OfferDetails) list2.get(1)).phases.phaseList.get(0)).formattedPrice;
                            } else {
                                ((String[]) this.context)[0] = ((PurchaseDetail) ((OfferDetails) list2.get(0)).phases.phaseList.get(0)).formattedPrice;
                            }
                            // Only the trimmed type 'sixmonthPeriod' records a billing period. The
                            // period comes from the first offer's first phase, even when the price
                            // came from the second offer. It is saved as 'sixmonth_period' and
                            // posted to the owner's handler as PostedAction 23.
                            if (((String) this.productType) != null && ((String) this.productType).trim().equals("sixmonthPeriod")) {
                                PremiumHolder premiumHolder = (PremiumHolder) this.preferences;
                                String str = ((PurchaseDetail) ((OfferDetails) list2.get(0)).phases.phaseList.get(0)).billingPeriod;
                                PremiumOneTime premiumOneTime = (PremiumOneTime) premiumHolder.owner;
                                premiumOneTime.preferences.edit().putString("sixmonth_period", str).apply();
                                premiumOneTime.handler.post(new PostedAction(23, premiumHolder, str));
                            }
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                try {
                    if (result.responseCode != 0) {
                        return;
                    }
                    Iterator it2 = purchases.iterator();
                    while (it2.hasNext()) {
                        ProductItem productItem2 = (ProductItem) it2.next();
                        List list3 = productItem2.offers;
                        if (list3 != null) {
                            List list4 = productItem2.offers;
                            if (list3.size() > 1) {
                                ((String[]) this.context)[0] = ((PurchaseDetail) ((OfferDetails) list4.get(1)).phases.phaseList.get(0)).formattedPrice;
                            } else {
                                ((String[]) this.context)[0] = ((PurchaseDetail) ((OfferDetails) list4.get(0)).phases.phaseList.get(0)).formattedPrice;
                            }
                            String str2 = (String) this.productType;
                            String str3 = null;
                            // The string sent to onSkuSelected is 'formattedPrice:priceAmount', so
                            // price P and amount A give 'P:A'. For 'sixmonthIntro' both parts come
                            // from offers[0]. For 'sixmonthActual', or a type containing '6month',
                            // the price chosen above is paired with the amount from that same
                            // offer. Any other or null type gets the bare price.
                            if (str2 != null && ((String) this.productType).trim().equals("sixmonthIntro")) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(((PurchaseDetail) ((OfferDetails) list4.get(0)).phases.phaseList.get(0)).formattedPrice);
                                sb.append(":");
                                sb.append(((PurchaseDetail) ((OfferDetails) list4.get(0)).phases.phaseList.get(0)).priceAmount);
                                str3 = sb.toString();
                            } else if (((String) this.productType) != null && ((String) this.productType).trim().equals("sixmonthActual")) {
                                if (list4.size() > 1) {
                                    str3 = ((String[]) this.context)[0] + ":" + ((PurchaseDetail) ((OfferDetails) list4.get(1)).phases.phaseList.get(0)).priceAmount;
                                } else {
                                    str3 = ((String[]) this.context)[0] + ":" + ((PurchaseDetail) ((OfferDetails) list4.get(0)).phases.phaseList.get(0)).priceAmount;
                                }
                            } else {
                                String str4 = (String) this.productType;
                                String str5 = ((String[]) this.context)[0];
                                // This check is case-sensitive and untrimmed: '6month_premium'
                                // matches, '6Month' does not.
                                if (str4 != null && ((String) this.productType).contains("6month")) {
                                    if (list4.size() > 1) {
                                        str5 = ((String[]) this.context)[0] + ":" + ((PurchaseDetail) ((OfferDetails) list4.get(1)).phases.phaseList.get(0)).priceAmount;
                                    } else {
                                        str5 = ((String[]) this.context)[0] + ":" + ((PurchaseDetail) ((OfferDetails) list4.get(0)).phases.phaseList.get(0)).priceAmount;
                                    }
                                }
                                str3 = str5;
                            }
                            ((SkuCallback) this.preferences).onSkuSelected(str3);
                        }
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            }
        }
    }
}
