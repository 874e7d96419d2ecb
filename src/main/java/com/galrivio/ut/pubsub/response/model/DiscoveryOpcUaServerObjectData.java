package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DiscoveryOpcUaServer;

import java.util.List;

/**
 * The OPC UA servers that discovery found on one host.
 */
public class DiscoveryOpcUaServerObjectData {
	private List<DiscoveryOpcUaServer> objectData;

	public List<DiscoveryOpcUaServer> getObjectData() {
		return objectData;
	}

	public void setObjectData(List<DiscoveryOpcUaServer> objectData) {
		this.objectData = objectData;
	}
}
