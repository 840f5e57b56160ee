/*
 * Carries one user's profile as decoded by Gson: account details, scores, location, flags and
 * nested subscription, stress, happiness and referral objects, each read from the JSON key in its
 * @SerializedName. Two fields, notification and accomplishments, carry no annotations. Gson would
 * look for them under their field names, and skips them entirely when it is built to exclude
 * fields without @Expose. Every method only reads or writes one field, so any validation or
 * conversion happens in callers.
 */
package com.renrilin.renrilin.modal.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.modal.home.AccomplishmentModal;
import com.renrilin.renrilin.modal.home.NotificationModal;

import java.io.Serializable;
import java.util.List;

//user modal
public class UserModal implements Serializable {

    private NotificationModal notification;

    /**
     * Starts null and stays so unless set or decoded, so getAccomplishments can return null rather
     * than an empty list.
     */
    private List<AccomplishmentModal> accomplishments = null;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Timestamps and offsets such as lastLogin and zoneOffset are kept as the raw JSON strings; no
     * parsing or time-zone conversion happens here.
     */
    @SerializedName("lastLogin")
    @Expose
    private String lastLogin;

    @SerializedName("zoneOffset")
    @Expose
    private String zoneOffset;

    /**
     * Boxed Boolean: null when the key is absent, which is distinct from false.
     */
    @SerializedName("explanationSeen")
    @Expose
    private Boolean explanationSeen;

    @SerializedName("bio")
    @Expose
    private String bio;

    /**
     * Uses the snake_case key "profile_img", unlike the camelCase keys elsewhere. Renaming the
     * field does not change the JSON key, but editing this annotation does.
     */
    @SerializedName("profile_img")
    @Expose
    private String profileImg;

    /**
     * userId and id are separate fields bound to the separate keys "userId" and "id"; nothing in
     * this class links or compares them.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The six score fields are primitive floats, so absent keys decode as 0.0f. The initial scores
     * and current scores are stored independently and nothing here derives one from the other. For
     * example, a change such as lifeScore minus initialLifeScore must be computed by the caller.
     */
    @SerializedName("initialLifeScore")
    @Expose
    private float initialLifeScore;

    @SerializedName("initialBodyScore")
    @Expose
    private float initialBodyScore;

    @SerializedName("initialMindScore")
    @Expose
    private float initialMindScore;

    @SerializedName("lifeScore")
    @Expose
    private float lifeScore;

    @SerializedName("mindScore")
    @Expose
    private float mindScore;

    @SerializedName("bodyScore")
    @Expose
    private float bodyScore;

    @SerializedName("country")
    @Expose
    private String country;

    /**
     * Latitude and longitude are primitive doubles that default to 0.0 when missing, so an absent
     * location reads as the point 0,0 rather than null.
     */
    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lng")
    @Expose
    private double lng;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Kept as text; no date parsing happens here.
     */
    @SerializedName("dateOfBirth")
    @Expose
    private String dateOfBirth;

    /**
     * Each nested object is decoded from its own JSON object and stays null when its key is absent
     * or JSON null, so check before calling getters on it.
     */
    @SerializedName("subscription")
    @Expose
    private SubscriptionModal subscription;

    @SerializedName("stress")
    @Expose
    private StressModal stress;


    @SerializedName("happiness")
    @Expose
    private HappinessModal happiness;

    @SerializedName("referral")
    @Expose
    private ReferralCode referral;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The flags from isSuperuser down to the last three ...User flags are boxed Boolean, so null
     * means the key was missing rather than false.
     */
    @SerializedName("isSuperuser")
    @Expose
    private Boolean isSuperuser;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("dateJoined")
    @Expose
    private String dateJoined;

    @SerializedName("isActive")
    @Expose
    private Boolean isActive;

    @SerializedName("isStaff")
    @Expose
    private Boolean isStaff;

    @SerializedName("firstLogin")
    @Expose
    private Boolean firstLogin;

    /**
     * zone is kept apart from zoneOffset; both hold the strings exactly as the JSON gives them.
     */
    @SerializedName("zone")
    @Expose
    private String zone;

    @SerializedName("isJoystoryUser")
    @Expose
    private Boolean isJoystoryUser;

    @SerializedName("isRenrilinUser")
    @Expose
    private Boolean isRenrilinUser;

    @SerializedName("isBiomescoreUser")
    @Expose
    private Boolean isBiomescoreUser;

    public NotificationModal getNotification() {
        return notification;
    }

    public void setNotification(NotificationModal notification) {
        this.notification = notification;
    }

    public List<AccomplishmentModal> getAccomplishments() {
        return accomplishments;
    }

    /**
     * Stores the given list reference as is; passing null makes getAccomplishments return null
     * again.
     */
    public void setAccomplishments(List<AccomplishmentModal> accomplishments) {
        this.accomplishments = accomplishments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns null, not false, when the key is absent; comparing with Boolean.TRUE.equals avoids
     * an unboxing NullPointerException.
     */
    public Boolean getIsSuperuser() {
        return isSuperuser;
    }

    public void setIsSuperuser(Boolean isSuperuser) {
        this.isSuperuser = isSuperuser;
    }

    public String getDateJoined() {
        return dateJoined;
    }

    public void setDateJoined(String dateJoined) {
        this.dateJoined = dateJoined;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Boolean getIsStaff() {
        return isStaff;
    }

    public void setIsStaff(Boolean isStaff) {
        this.isStaff = isStaff;
    }

    public Boolean getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public Boolean getIsJoystoryUser() {
        return isJoystoryUser;
    }

    public void setIsJoystoryUser(Boolean isJoystoryUser) {
        this.isJoystoryUser = isJoystoryUser;
    }

    public Boolean getIsRenrilinUser() {
        return isRenrilinUser;
    }

    public void setIsRenrilinUser(Boolean isRenrilinUser) {
        this.isRenrilinUser = isRenrilinUser;
    }

    public Boolean getIsBiomescoreUser() {
        return isBiomescoreUser;
    }

    public void setIsBiomescoreUser(Boolean isBiomescoreUser) {
        this.isBiomescoreUser = isBiomescoreUser;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getZoneOffset() {
        return zoneOffset;
    }

    public void setZoneOffset(String zoneOffset) {
        this.zoneOffset = zoneOffset;
    }

    public Boolean getExplanationSeen() {
        return explanationSeen;
    }

    public void setExplanationSeen(Boolean explanationSeen) {
        this.explanationSeen = explanationSeen;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getInitialLifeScore() {
        return initialLifeScore;
    }

    public void setInitialLifeScore(float initialLifeScore) {
        this.initialLifeScore = initialLifeScore;
    }

    public float getInitialBodyScore() {
        return initialBodyScore;
    }

    public void setInitialBodyScore(float initialBodyScore) {
        this.initialBodyScore = initialBodyScore;
    }

    public float getInitialMindScore() {
        return initialMindScore;
    }

    public void setInitialMindScore(float initialMindScore) {
        this.initialMindScore = initialMindScore;
    }

    /**
     * Returns the current score as last decoded or set; nothing here recalculates it from
     * initialLifeScore or from the stress and happiness objects.
     */
    public float getLifeScore() {
        return lifeScore;
    }

    public void setLifeScore(float lifeScore) {
        this.lifeScore = lifeScore;
    }

    public float getMindScore() {
        return mindScore;
    }

    public void setMindScore(float mindScore) {
        this.mindScore = mindScore;
    }

    public float getBodyScore() {
        return bodyScore;
    }

    public void setBodyScore(float bodyScore) {
        this.bodyScore = bodyScore;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    /**
     * Returns the field's own reference, so changes made through the returned object are visible
     * to every holder of this UserModal.
     */
    public SubscriptionModal getSubscription() {
        return subscription;
    }

    public void setSubscription(SubscriptionModal subscription) {
        this.subscription = subscription;
    }

    public StressModal getStress() {
        return stress;
    }

    public void setStress(StressModal stress) {
        this.stress = stress;
    }

    public HappinessModal getHappiness() {
        return happiness;
    }

    public void setHappiness(HappinessModal happiness) {
        this.happiness = happiness;
    }

    public ReferralCode getReferral() {
        return referral;
    }

    public void setReferral(ReferralCode referral) {
        this.referral = referral;
    }

}
