/*
 * Declares Modbus RTU channel operations: adding, updating and removing channels, listing all of
 * them, and fetching one by id. Each method takes the authToken first.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusRTUChannelsListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import org.springframework.web.client.RestClientException;

public interface IPubSubServiceModbusRTUChannels {

    public ModbusRTUChannelsListData addModbusRTUChannels(String authToken,ModbusRTUChannelsListData modbusRTUChannels)throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
    public ModbusRTUChannels getModbusRTUChannelsDetailsById(String authToken,String id)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	public DeleteObjectData removeModbusRTUChannelsData(String authToken,DeleteObjectData deleteObjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	/**
	 * Returns the ModbusRTUChannelsListData wrapper, whereas the device and TCP channel listings
	 * return a bare List.
	 */
	public ModbusRTUChannelsListData getAllModbusRtuChannels(String authToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;

	/**
	 * Returns the list wrapper directly, whereas the TCP channel and device updates return a
	 * ResponseEntity, so no HTTP status reaches the caller here.
	 */
	ModbusRTUChannelsListData updateModbusRTUChannels(String authToken, ModbusRTUChannelsListData modbusRTUChannels)
		throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
}
