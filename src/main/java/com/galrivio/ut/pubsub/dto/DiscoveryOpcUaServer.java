/*
 * Carries one OPC UA server found through discovery: its endpoint URL plus the security modes,
 * security policies and user identity types it offers, each held as a plain string array. The
 * getters and setters pass the array references themselves, so a caller that edits a returned
 * array changes this object's state.
 */
package com.galrivio.ut.pubsub.dto;

import java.util.Arrays;

public class DiscoveryOpcUaServer {
	private String url;
	private String[] supportedSecurityModes;
	private String[] supportedSecurityPolicies;
	private String[] supportedUserIdentityTypes;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String[] getSupportedSecurityModes() {
		return supportedSecurityModes;
	}

	public void setSupportedSecurityModes(String[] supportedSecurityModes) {
		this.supportedSecurityModes = supportedSecurityModes;
	}

	public String[] getSupportedSecurityPolicies() {
		return supportedSecurityPolicies;
	}

	public void setSupportedSecurityPolicies(String[] supportedSecurityPolicies) {
		this.supportedSecurityPolicies = supportedSecurityPolicies;
	}

	public String[] getSupportedUserIdentityTypes() {
		return supportedUserIdentityTypes;
	}

	public void setSupportedUserIdentityTypes(String[] supportedUserIdentityTypes) {
		this.supportedUserIdentityTypes = supportedUserIdentityTypes;
	}

	/**
	 * Arrays.toString prints each array's elements in brackets, and prints null for an array that
	 * was never set.
	 */
	@Override
	public String toString() {
		return "DiscoveryOpcUaServer [url=" + url + ", supportedSecurityModes="
				+ Arrays.toString(supportedSecurityModes) + ", supportedSecurityPolicies="
				+ Arrays.toString(supportedSecurityPolicies) + ", supportedUserIdentityTypes="
				+ Arrays.toString(supportedUserIdentityTypes) + "]";
	}
}
