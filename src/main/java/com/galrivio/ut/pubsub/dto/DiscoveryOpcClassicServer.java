package com.galrivio.ut.pubsub.dto;

/**
 * One OPC Classic server found by discovery.
 */
public class DiscoveryOpcClassicServer {
	private String url;
	private String name;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
