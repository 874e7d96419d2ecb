/*
 * Declares data set item operations: adding, removing and updating items, listing all of them, and
 * listing those of one data set. Each method takes the authToken first.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.response.model.DataSetItemsListData;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public interface IPubSubServiceDataSetItems {

    public DataSetItemsListData addDataSetItems(String authToken,DataSetItemsListData dataSetItemsListData) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
    public DeleteObjectData removeDataSetItems(String authToken,DeleteObjectData deleteObjectData)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
    public List<DataSetItem> getAllDatasetItem(String authToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
	/**
	 * The id is that of the parent data set, and the result is the list wrapper, not a single
	 * item.
	 */
	public DataSetItemsListData getDataSetItemsByDataSetId(String authToken,String id) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

	/**
	 * Returns a ResponseEntity, so the caller also sees the HTTP status, whereas addDataSetItems
	 * returns the body type directly.
	 */
	ResponseEntity<DataSetItemsListData> updateDataSetItem(String authToken,DataSetItemsListData dataSetItems)
		throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;


}
