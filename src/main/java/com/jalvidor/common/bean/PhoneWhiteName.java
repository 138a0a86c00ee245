package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * Reply of /common/func/checkphonewhitelist. Nothing in the app reads its content: a successful
 * reply is what tells that the phone may log in.
 */
public class PhoneWhiteName implements Serializable {
}
