/*
 * Declares Modbus tag operations: adding and removing tags, listing all tags, and listing the tags
 * of one Modbus device. Unlike the device and channel interfaces, it has no update call.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.ModbusTag;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusTagObjectListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.web.client.RestClientException;

public interface IPubSubServiceModbusTag {
    public ModbusTagObjectListData addModbusTag(String authToken,ModbusTagObjectListData modbusTags)throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
    public DeleteObjectData removeModbusTagData(String authToken,DeleteObjectData deleteObjectData)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	/**
	 * Returns the ModbusTagObjectListData wrapper rather than a List of tags.
	 */
	public ModbusTagObjectListData getAllModbusTag(String authToken)  throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
	/**
	 * The id is a Modbus device id, and the tags under that device come back as a bare list.
	 */
	public List<ModbusTag> getModbusTagDetailsByModBusDeviceId(String authToken,String id)  throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

}
