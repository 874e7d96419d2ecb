/*
 * Declares Modbus device operations: adding, updating and removing devices, listing all of them,
 * and fetching one by id. Each method takes the authToken first.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.dto.ModbusDevice;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusDeviceObjectListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;

public interface IPubSubServiceModbusDevices {
    /**
     * Add and update both take ModbusDeviceObjectListData, but only update wraps its result in a
     * ResponseEntity.
     */
    public ModbusDeviceObjectListData addModbusDevice(String authToken,ModbusDeviceObjectListData modbusDevices)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
    public DeleteObjectData removeModbusData(String authToken,DeleteObjectData deleteObjectData)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
	public List<ModbusDevice> getAllModbusDevice(String authToken)  throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException;
	/**
	 * Returns a single ModbusDevice, not the list wrapper that add and update use.
	 */
	public ModbusDevice getModBusDeviceDetailsById(String authToken,String id)  throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;

	/**
	 * The ResponseEntity return gives callers the HTTP status as well as the body, which
	 * addModbusDevice does not.
	 */
	ResponseEntity<ModbusDeviceObjectListData> updateModbusDevice(String authToken, ModbusDeviceObjectListData modbusDevices)
			throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException;
}
