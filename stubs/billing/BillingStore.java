package billing;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's billing service (billing services are not rebuilt). Every
 * purchase flow ends unpaid; only a test's own call to markBought marks a product bought.
 */
public final class BillingStore {

    private static final String TAG = "BillingStore";

    private static final Set<String> BOUGHT_PRODUCT_IDS = new HashSet<>();

    public static void purchase(final Activity activity, final String productId) {
        Log.i(TAG, "purchase " + productId + " unpaid");
    }

    public static boolean isPurchased(final String productId) {
        return BOUGHT_PRODUCT_IDS.contains(productId);
    }

    public static void markBought(final String productId) {
        BOUGHT_PRODUCT_IDS.add(productId);
    }
}
