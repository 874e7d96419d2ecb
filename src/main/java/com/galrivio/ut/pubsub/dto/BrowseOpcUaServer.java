package com.galrivio.ut.pubsub.dto;

/**
 * What to browse: the OPC UA server's url and the node to start from.
 */
public class BrowseOpcUaServer {
	private String url;
	private String nodeId;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
}
