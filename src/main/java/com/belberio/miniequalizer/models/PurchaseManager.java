/*
 * Static pass-through to BillingStore for starting a product purchase and asking whether a product
 * is owned.
 */
package com.belberio.miniequalizer.models;

import android.app.Activity;

import billing.BillingStore;

/**
 * Purchases of the app's products through the store.
 */
public final class PurchaseManager {

    /**
     * Starts the store's purchase flow of the product.
     */
    public static void startPurchase(final Activity activity, final String productId) {
        // The store runs its flow from the given activity.
        BillingStore.purchase(activity, productId);
    }

    public static boolean isPurchased(final String productId) {
        return BillingStore.isPurchased(productId);
    }
}
