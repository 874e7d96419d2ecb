package com.galrivio.ut.pubsub.common;

/**
 * The credentials sent to the bridge for a token: the user's name and secret key.
 */
public class AuthenticationTokenRequestBody {
	private String userName;
	private String secretKey;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}
}
