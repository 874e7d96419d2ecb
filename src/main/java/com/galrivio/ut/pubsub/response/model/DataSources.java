/*
 * Result bean for one fetched or removed integration: its data set paired with the tag mappings
 * that belong to it.
 */
package com.galrivio.ut.pubsub.response.model;

import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.dto.DataSetItem;

import java.util.List;

/**
 * One fetched data integration: its data set and its tag mappings.
 */
public class DataSources {
	private DataSet dataSet;
	/**
	 * Holds the list exactly as set, possibly null.
	 */
	private List<DataSetItem> tagMappings;

	public DataSet getDataSet() {
		return dataSet;
	}

	public void setDataSet(DataSet dataSet) {
		this.dataSet = dataSet;
	}

	public List<DataSetItem> getTagMappings() {
		return tagMappings;
	}

	public void setTagMappings(List<DataSetItem> tagMappings) {
		this.tagMappings = tagMappings;
	}
}
