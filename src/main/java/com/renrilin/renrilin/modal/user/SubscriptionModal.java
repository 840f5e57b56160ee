package com.renrilin.renrilin.modal.user;

import java.io.Serializable;

//subscription modal; the app reads none of its fields
public class SubscriptionModal implements Serializable {
}
