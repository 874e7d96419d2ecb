/*
 * Declares Modbus TCP channel operations: adding, updating and removing channels, listing all of
 * them, and fetching one by id. Each method takes the authToken first, and bulk input uses
 * ModbusTCPChannelsListData.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusTCPChannelsListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public interface IPubSubServiceModbusTCPChannel {
    public ModbusTCPChannelsListData addModbusTCPChannel(String authToken,ModbusTCPChannelsListData modbusTCPChannels)throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
    /**
     * Removal takes and returns DeleteObjectData, the same type the other Modbus removals use.
     */
    public DeleteObjectData removeModbusTCPChannelData(String authToken,DeleteObjectData deleteObjectData)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	/**
	 * Returns bare ModbusTCPChannels entries, while add and update work on the list wrapper.
	 */
	public List<ModbusTCPChannels> getAllModbusTCPChannels(String authToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
	public ModbusTCPChannels getModBusTcpChannelDetailsById(String authToken,String id)  throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	/**
	 * The ResponseEntity return lets callers see the HTTP status, which the plain return of
	 * addModbusTCPChannel does not.
	 */
	ResponseEntity<ModbusTCPChannelsListData> updateModBusTcpChannel(String authToken,ModbusTCPChannelsListData modbusTCPChannels)
		throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
}
