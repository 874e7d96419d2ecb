/*
 * Bean for an OPC UA server: identity fields plus three connection settings held as plain strings.
 */
package com.galrivio.ut.pubsub.dto;

/**
 * An OPC UA server and how the bridge connects to it.
 */
public class OpcUAServer {
	private String id;
	private String name;
	private String url;
	/**
	 * Mode, policy and user identity type are free strings here, so nothing in this class checks
	 * them. The tests change the mode to Sign through an update and read it back.
	 */
	private String securityMode;
	private String securityPolicy;
	private String userIdentityType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSecurityMode() {
		return securityMode;
	}

	public void setSecurityMode(String securityMode) {
		this.securityMode = securityMode;
	}

	public String getSecurityPolicy() {
		return securityPolicy;
	}

	public void setSecurityPolicy(String securityPolicy) {
		this.securityPolicy = securityPolicy;
	}

	public String getUserIdentityType() {
		return userIdentityType;
	}

	public void setUserIdentityType(String userIdentityType) {
		this.userIdentityType = userIdentityType;
	}
}
