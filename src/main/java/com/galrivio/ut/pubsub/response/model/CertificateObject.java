package com.galrivio.ut.pubsub.response.model;

/**
 * A certificate, by its file name as the bridge lists it.
 */
public class CertificateObject {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
