package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DataSet;

import java.util.List;

/**
 * Data sets as the bridge takes and answers them.
 */
public class DataSetObjectListData {
	private List<DataSet> objectList;

	public List<DataSet> getObjectList() {
		return objectList;
	}

	public void setObjectList(List<DataSet> objectList) {
		this.objectList = objectList;
	}
}
