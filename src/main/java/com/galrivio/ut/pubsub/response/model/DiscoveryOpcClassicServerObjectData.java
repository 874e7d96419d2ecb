package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DiscoveryOpcClassicServer;

import java.util.List;

/**
 * The OPC Classic servers that discovery found on one host.
 */
public class DiscoveryOpcClassicServerObjectData {
	private List<DiscoveryOpcClassicServer> objectData;

	public List<DiscoveryOpcClassicServer> getObjectData() {
		return objectData;
	}

	public void setObjectData(List<DiscoveryOpcClassicServer> objectData) {
		this.objectData = objectData;
	}
}
