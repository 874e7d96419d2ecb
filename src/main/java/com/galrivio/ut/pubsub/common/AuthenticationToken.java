package com.galrivio.ut.pubsub.common;

/**
 * The token the bridge issues; every other call sends it as a bearer header.
 */
public class AuthenticationToken {
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
