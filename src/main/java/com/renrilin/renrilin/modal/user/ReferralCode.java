/*
 * Two referral counters, sentCount and usedCount, read by Gson as primitive ints, so a missing key
 * reads as 0. Only sentCount has a setter.
 */
package com.renrilin.renrilin.modal.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//referral modal
public class ReferralCode implements Serializable {

    @SerializedName("sentCount")
    @Expose
    private int sentCount;

    @SerializedName("usedCount")
    @Expose
    private int usedCount;

    public int getSentCount() {
        return sentCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

}
