/*
 * Declares data set operations: adding and removing data sets, listing all of them, and looking
 * one up. Each method takes the authToken first.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.response.model.DataSetObjectListData;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.web.client.RestClientException;

public interface IPubSubServiceDataSet {
    /**
     * Takes and returns the same DataSetObjectListData type.
     */
    public DataSetObjectListData addDataSet(String authToken,DataSetObjectListData datasets)throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
    /**
     * A DeleteObjectData describes the removal, and the same type comes back as the result.
     */
    public DeleteObjectData removeDataSetData(String authToken,DeleteObjectData deleteObjectData)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
    /**
     * Returns bare DataSet entries, while the lookup by name returns the DataSetObjectListData
     * wrapper instead.
     */
    public List<DataSet> getAllDatasets(String authToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
	/**
	 * The lookup key is the data set's name.
	 */
	public DataSetObjectListData getDataSetDtailesByName(String authToken,String name)  throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

}
