package com.galrivio.ut.pubsub.response.model;

/**
 * Commits the configuration whose id starting it returned.
 */
public class BridgeConfigurationCommit {
	private String configurationId;

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}
}
