package com.galrivio.ut.pubsub.response.model;

import java.util.List;

/**
 * The ids of the objects to remove; the bridge answers with the same body.
 */
public class DeleteObjectData {
	private List<String> ids;

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
