package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DataSetItem;

import java.util.List;

/**
 * Data set items as the bridge takes and answers them.
 */
public class DataSetItemsListData {
	private List<DataSetItem> objectList;

	public List<DataSetItem> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<DataSetItem> objectList) {
		this.objectList = objectList;
	}
}
