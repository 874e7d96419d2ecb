package com.galrivio.ut.pubsub.dto;

/**
 * What to browse: the OPC Classic server's url and the item to start from.
 */
public class BrowseOpcClassicServer {
	private String url;
	private String itemId;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
}
