/*
 * Talks to the pubsub API's modbus TCP channel resource at pubsubUrl plus "/modbustcpchannels",
 * covering add, delete, list, get-by-id and update. Each method sets JSON content type and a
 * Bearer token, wraps the payload or the bare headers in an HttpEntity, and sends it through the
 * template from the resttemplate holder. List and single lookups unwrap the reply through
 * getObjectList() and getObjectData(). The update returns the whole ResponseEntity.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModBusTcpChannelsObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusTCPChannelsListData;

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
public class PubSubServiceModbusTCPChannel implements IPubSubServiceModbusTCPChannel{
	
	/**
	 * Shares the property and fallback URL with the other pubsub services, so all their paths move
	 * together when it is set.
	 */
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl; 
	/**
	 * Named resttemplate here; it is built with new when the service is instantiated and is asked
	 * for a template through getRestTemplate() on every call.
	 */
	RestTemplateImpl resttemplate=new RestTemplateImpl();
	
	
	@Override
	public ModbusTCPChannelsListData addModbusTCPChannel(String authenticationToken, ModbusTCPChannelsListData listOfModBusTCPChannel) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set("Authorization","Bearer "+authenticationToken);
		HttpEntity<ModbusTCPChannelsListData> entity=new HttpEntity<ModbusTCPChannelsListData>(listOfModBusTCPChannel,headers);
		// POSTs the list wrapper and returns the server's decoded reply rather than the argument.
		ResponseEntity<ModbusTCPChannelsListData> response=this.resttemplate.getRestTemplate().postForEntity(this.pubsubUrl+"/modbustcpchannels",entity,ModbusTCPChannelsListData.class );
		
		return response.getBody();	
	}

	@Override
	public DeleteObjectData removeModbusTCPChannelData(String authenticationToken,DeleteObjectData deleteobjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
	    // The headers are set in the opposite order from the other methods, which has no effect on
	    // the request sent.
	    headers.set("Authorization", "Bearer "+authenticationToken);
		headers.setContentType(MediaType.APPLICATION_JSON);
		HttpEntity<DeleteObjectData> entity =new HttpEntity<>(deleteobjectData, headers);
		// exchange is used because the DELETE carries the DeleteObjectData as its body.
		ResponseEntity<DeleteObjectData> response=this.resttemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbustcpchannels",HttpMethod.DELETE,entity,DeleteObjectData.class);
		return response.getBody();
		
	}





	@Override
	public List<ModbusTCPChannels> getAllModbusTCPChannels(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
 		headers.setContentType(MediaType.APPLICATION_JSON);
 		headers.set("Authorization", "Bearer "+authenticationToken);
 		HttpEntity<String> request = new HttpEntity<String>(headers);
 		ResponseEntity<ModbusTCPChannelsListData> response=this.resttemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbustcpchannels",HttpMethod.GET,request,new ParameterizedTypeReference<ModbusTCPChannelsListData>() {});
 		// Returns only the inner list; a body-less reply leaves getBody() null, and this line then
 		// throws NullPointerException.
 		return response.getBody().getObjectList();
		
	
	}

	@Override
	public ModbusTCPChannels getModBusTcpChannelDetailsById(String authenticationToken, String id)throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		String URL=this.pubsubUrl+"/modbustcpchannels"+"/"+id;
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set("Authorization", "Bearer "+authenticationToken);
        HttpEntity<ModBusTcpChannelsObjectData> entity = new HttpEntity<ModBusTcpChannelsObjectData>(headers);
        ResponseEntity<ModBusTcpChannelsObjectData> response=this.resttemplate.getRestTemplate().exchange(URL,HttpMethod.GET, entity,ModBusTcpChannelsObjectData.class );
		// Unwraps the single channel from ModBusTcpChannelsObjectData and throws
		// NullPointerException if the reply has no body.
		return response.getBody().getObjectData();
	}

	@Override
	public ResponseEntity<ModbusTCPChannelsListData> updateModBusTcpChannel(String authenticationToken, ModbusTCPChannelsListData listOfModBusTCPChannel) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set("Authorization", "Bearer "+authenticationToken);
		HttpEntity<ModbusTCPChannelsListData> entity = new HttpEntity<ModbusTCPChannelsListData>(listOfModBusTCPChannel,headers);
		// The full ResponseEntity goes back to the caller, so the status code and headers of the
		// PUT stay available.
		return this.resttemplate.getRestTemplate().exchange(this.pubsubUrl+"/modbustcpchannels",HttpMethod.PUT,entity,ModbusTCPChannelsListData.class);	
	}

}
