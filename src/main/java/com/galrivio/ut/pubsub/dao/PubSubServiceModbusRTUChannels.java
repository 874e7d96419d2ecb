/*
 * Issues create, list, get-by-id, delete and update calls for modbus RTU channels against
 * pubsubUrl plus "/modbusrtuchannels". All five methods follow the same pattern: a JSON content
 * type and a Bearer header built from the token argument. Then comes an HttpEntity around the
 * payload or around the headers alone, and a call on the template from the RestTemplateImpl
 * holder. The list call returns the whole wrapper rather than its inner list, and the update
 * returns only the body rather than the ResponseEntity, unlike the device, dataset item and TCP
 * channel services.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModBusRTUChannelsObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusRTUChannelsListData;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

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
public class PubSubServiceModbusRTUChannels implements IPubSubServiceModbusRTUChannels {
	
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl; 
	 
	/**
	 * Created with new, not injected; a template is requested from it through getRestTemplate() on
	 * each call.
	 */
	RestTemplateImpl restTemplate=new RestTemplateImpl();
	
	@Override
	public ModbusRTUChannelsListData addModbusRTUChannels(String authenticationToken, ModbusRTUChannelsListData listOfBusRTUChannelsListData) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set("Authorization","Bearer "+authenticationToken);
		HttpEntity<ModbusRTUChannelsListData> requestEntity=new HttpEntity<ModbusRTUChannelsListData>(listOfBusRTUChannelsListData,headers);
		// POSTs the channel list and returns the server's decoded reply, not the argument.
		ResponseEntity<ModbusRTUChannelsListData> responseEntity=restTemplate.getRestTemplate().postForEntity(pubsubUrl+"/modbusrtuchannels",requestEntity,ModbusRTUChannelsListData.class);
		return responseEntity.getBody();
	}
	

	@Override
	public DeleteObjectData removeModbusRTUChannelsData(String authenticationToken, DeleteObjectData modbusRTUChannelsDeleteobjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
	
		 HttpHeaders headers = new HttpHeaders();
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 HttpEntity<DeleteObjectData> requestEntity = new HttpEntity<DeleteObjectData>(modbusRTUChannelsDeleteobjectData, headers);
	     // A DELETE with a body needs exchange; the DeleteObjectData goes in the request entity.
	     ResponseEntity<DeleteObjectData> responseEntity =this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbusrtuchannels", HttpMethod.DELETE, requestEntity, DeleteObjectData.class);
		
		 return  responseEntity.getBody();
		 }




	@Override
	public ModbusRTUChannelsListData getAllModbusRtuChannels(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
	    headers.set("Authorization", "Bearer "+authenticationToken);
	    HttpEntity<String> request = new HttpEntity<String>(headers);
		// No payload is sent; the entity carries only the headers.
		ResponseEntity<ModbusRTUChannelsListData> responseEntity=restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbusrtuchannels", HttpMethod.GET,request,new ParameterizedTypeReference<ModbusRTUChannelsListData>() {});
		// Returns the wrapper itself, so a body-less reply comes back as null instead of throwing
		// here.
		return responseEntity.getBody();
		 
	}


	@Override
	public ModbusRTUChannels getModbusRTUChannelsDetailsById(String authenticationToken, String id) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		// For id "3" with the default base URL this gives .../api/pubsub/v1/modbusrtuchannels/3;
		// the id is concatenated unencoded, and a null id yields "/null".
		String url=this.pubsubUrl+"/modbusrtuchannels"+"/"+id;
		HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        headers.set("Authorization", "Bearer "+authenticationToken);
        HttpEntity<ModBusRTUChannelsObjectData> requestEntity=new HttpEntity<ModBusRTUChannelsObjectData>(headers);
        ResponseEntity<ModBusRTUChannelsObjectData> responseEntity = restTemplate.getRestTemplate().exchange(url,HttpMethod.GET,requestEntity,ModBusRTUChannelsObjectData.class);
        // Unwraps the single channel; a missing body makes getBody() null, and this line throws
        // NullPointerException.
        return responseEntity.getBody().getObjectData();  
	}


	@Override
	public ModbusRTUChannelsListData updateModbusRTUChannels(String authenticationToken, ModbusRTUChannelsListData listOfBusRTUChannelsListData) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set("Authorization", "Bearer "+authenticationToken);
		HttpEntity<ModbusRTUChannelsListData> requestEntity=new HttpEntity<ModbusRTUChannelsListData>(listOfBusRTUChannelsListData,headers);
		ResponseEntity<ModbusRTUChannelsListData> responseEntity=restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbusrtuchannels",HttpMethod.PUT,requestEntity,ModbusRTUChannelsListData.class);
		// Only the body is returned, so the PUT's status code and headers are discarded, unlike
		// the updates in the other pubsub services.
		return responseEntity.getBody();

}
}
