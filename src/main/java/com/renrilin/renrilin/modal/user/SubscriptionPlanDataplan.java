/*
 * Wraps a subscription response whose single payload under the JSON key "data" is decoded into a
 * SubscriptionModal.
 */
package com.renrilin.renrilin.modal.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;

//subscription modal
public class SubscriptionPlanDataplan extends ApiResponse {

    @SerializedName("data")
    @Expose
    private SubscriptionModal data;

    /**
     * Reads the field decoded from "data"; the accessor name differs from the JSON key.
     */
    public SubscriptionModal getSubscriptionPlan() {
        return data;
    }

    public void setSubscriptionPlan(SubscriptionModal data) {
        this.data = data;
    }
}
