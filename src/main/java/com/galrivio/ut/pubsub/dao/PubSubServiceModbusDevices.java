/*
 * Wraps the pubsub API's modbus device resource, covering adding, listing, fetching one by id,
 * deleting and updating devices. Each call rebuilds JSON headers with a Bearer token and targets
 * pubsubUrl plus "/modbusdevices". It then unwraps the reply: list results through
 * getObjectList(), a single device through getObjectData(), and add and delete return the response
 * wrapper unchanged. The only shared state is the base URL and the RestTemplateImpl holder, and
 * neither is reassigned in this class.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.ModbusDevice;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModBusDeviceObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusDeviceObjectListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

@Service
public class PubSubServiceModbusDevices implements IPubSubServiceModbusDevices{
	 

    /**
     * This uses the same property, and the same fallback on port 3001, as the other pubsub
     * services.
     */
    @Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl; 
	 /**
	  * Instantiated directly rather than supplied by Spring; each method obtains its template
	  * through getRestTemplate() on every request.
	  */
	 RestTemplateImpl restTemplate = new RestTemplateImpl();
	    
	  @Override
	public ModbusDeviceObjectListData addModbusDevice(String authenticationToken, ModbusDeviceObjectListData modbusDeviceObjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		    HttpHeaders headers = new HttpHeaders();
		    headers.setContentType(MediaType.APPLICATION_JSON);
		    headers.set("Authorization", "Bearer "+authenticationToken);
		    HttpEntity<ModbusDeviceObjectListData> entity = new HttpEntity<ModbusDeviceObjectListData>(modbusDeviceObjectData,headers);
		    // Sends the list wrapper as a POST body and returns the server's reply decoded into
		    // the same wrapper type, not the argument.
		    ResponseEntity<ModbusDeviceObjectListData> response= this.restTemplate.getRestTemplate().postForEntity(this.pubsubUrl+"/modbusdevices",entity,ModbusDeviceObjectListData.class);
		    return response.getBody();
		   
	  }

	  @Override
	public List<ModbusDevice> getAllModbusDevice(String authenticationToken)throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		    HttpHeaders headers = new HttpHeaders();
		    headers.setContentType(MediaType.APPLICATION_JSON);
		    headers.set("Authorization", "Bearer "+authenticationToken);
		    HttpEntity<String> request = new HttpEntity<String>(headers);
		    // The anonymous ParameterizedTypeReference names a non-generic type, so decoding
		    // matches passing ModbusDeviceObjectListData.class.
		    ResponseEntity<ModbusDeviceObjectListData> response= this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbusdevices",HttpMethod.GET,request,new ParameterizedTypeReference<ModbusDeviceObjectListData>() {}); 
		    // Only the inner list is returned; a reply without a body makes getBody() null, and
		    // this then throws NullPointerException.
		    return response.getBody().getObjectList();
		    
	  }

	  @Override
		public ModbusDevice getModBusDeviceDetailsById(String authenticationToken, String id)throws RestClientException, KeyManagementException, NoSuchAlgorithmException,KeyStoreException {
			
			String URL=this.pubsubUrl+"/modbusdevices"+"/"+id;
			HttpHeaders headers = new HttpHeaders();
			headers.set("Authorization", "Bearer "+authenticationToken); 
			headers.setContentType(MediaType.APPLICATION_JSON);
			HttpEntity<ModBusDeviceObjectData> entity = new HttpEntity<ModBusDeviceObjectData>(headers);
			ResponseEntity<ModBusDeviceObjectData> response=this.restTemplate.getRestTemplate().exchange(URL,HttpMethod.GET, entity,ModBusDeviceObjectData.class);
			// Returns only the device held inside the ModBusDeviceObjectData wrapper; a body-less
			// reply throws NullPointerException here.
			return response.getBody().getObjectData();
		}

	  @Override
	public DeleteObjectData removeModbusData(String authentication, DeleteObjectData deleteobjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
     	HttpHeaders headers = new HttpHeaders();
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 // The parameter is named authentication here, but it is used exactly like the token in
		 // the other methods.
		 headers.set("Authorization", "Bearer "+authentication);
		 HttpEntity<DeleteObjectData> entity = new HttpEntity<DeleteObjectData>(deleteobjectData,headers);
	     // exchange is needed because this DELETE sends the DeleteObjectData as its body.
	     ResponseEntity<DeleteObjectData> response=this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbusdevices", HttpMethod.DELETE,entity,DeleteObjectData.class);
		return response.getBody();
		
		
	}

	@Override
	public ResponseEntity<ModbusDeviceObjectListData> updateModbusDevice(String authenticationToken, ModbusDeviceObjectListData modbusDeviceObjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		 HttpHeaders headers = new HttpHeaders();
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 HttpEntity<ModbusDeviceObjectListData> entity = new HttpEntity<ModbusDeviceObjectListData>(modbusDeviceObjectData, headers);
		 // Hands back the full ResponseEntity, so callers get the PUT's status and headers along
		 // with the decoded list.
		 return this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbusdevices", HttpMethod.PUT, entity,ModbusDeviceObjectListData.class);
	}



}
