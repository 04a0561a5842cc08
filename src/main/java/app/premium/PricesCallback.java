/*
 * Receives one loaded price string; OnboardingCallback splits it per plan.
 */
package app.premium;

public interface PricesCallback {
    void onPricesLoaded(String value);
}
