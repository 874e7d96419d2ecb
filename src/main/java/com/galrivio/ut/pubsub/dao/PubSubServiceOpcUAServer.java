/*
 * Manages OPC UA server records in the pubsub REST service through the /opcuaservers collection.
 * Servers are added by POST, listed and fetched by id via GET, removed by a DELETE that carries a
 * body, and updated by PUT. Every method builds JSON headers with a bearer token and sends its
 * HttpEntity through the RestTemplate supplied by the RestTemplateImpl field. The two reads unwrap
 * the reply: getObjectList for the list and getObjectData for a single server. Add and remove
 * return the reply wrapper, and update returns the whole ResponseEntity.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.OpcUAServer;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerObjectData;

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
public class PubSubServiceOpcUAServer implements IPubSubServiceOpcUAServer
{
  /**
   * The fallback base URL here uses port 3001, as the other services do, and setting opc.pubsub.url replaces it. The value
   * must not end in "/".
   */
  @Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
  public String   pubsubUrl;
  
  /**
   * The helper is instantiated directly at field initialisation, so each service instance owns its
   * own. The RestTemplate is fetched from it on every call.
   */
  RestTemplateImpl resttemplate = new RestTemplateImpl();
  
  /**
   * This API is used to add OPC UA Servers and their details
   */
  @Override
  public OpcUAServerListData addOpcUAServer(String authenticationToken, OpcUAServerListData listOfOpcUaServers) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    HttpEntity<OpcUAServerListData> entity = new HttpEntity<OpcUAServerListData>(listOfOpcUaServers,headers);
    
    // The posted body and the reply both use OpcUAServerListData, so several servers can be added
    // in one request.
    ResponseEntity<OpcUAServerListData> responseEntity = resttemplate.getRestTemplate().postForEntity(pubsubUrl + "/opcuaservers",
        entity, OpcUAServerListData.class);
    
    return responseEntity.getBody();
  }
  
  /**
   * This API is used to get all OPC UA servers
   */
  @Override
  public List<OpcUAServer> getAllOpcUAServers(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    HttpEntity<String> request = new HttpEntity<String>(headers);
    
    // This GET sends headers only, and the anonymous type reference stands for the plain
    // OpcUAServerListData type.
    ResponseEntity<OpcUAServerListData> responseEntity = resttemplate.getRestTemplate().exchange(pubsubUrl + "/opcuaservers", HttpMethod.GET, request,
        new ParameterizedTypeReference<OpcUAServerListData>()
        {
        });
    
    // Returns the list inside the wrapper. A reply without a body throws NullPointerException at
    // this call.
    return responseEntity.getBody().getObjectList();
    
  }
  
  /**
   * This API is used to delete OpcUA servers from pubsub
   */
  @Override
  public DeleteObjectData removeOpcUAServer(String authenticationToken, DeleteObjectData deleteobjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    HttpEntity<DeleteObjectData> entity = new HttpEntity<DeleteObjectData>(deleteobjectData,headers);
     
    // The DELETE carries the ids in its body, which only exchange allows; RestTemplate.delete has
    // no request entity.
    ResponseEntity<DeleteObjectData> responseEntity = resttemplate.getRestTemplate().exchange(pubsubUrl + "/opcuaservers", HttpMethod.DELETE, entity, DeleteObjectData.class);
    
    return responseEntity.getBody();
    
  }
  
  /**
   * This API is used to get the opcua server details by Id
   */
  @Override
  public OpcUAServer getOpcUAServerDetailsById(String authenticationToken, String id)  throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    String URL = new StringBuilder().append(pubsubUrl).append("/opcuaservers").append("/").append( id).toString();
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    HttpEntity<?> entity = new HttpEntity<>(headers);
    
    ResponseEntity<OpcUAServerObjectData> responseEntity = resttemplate.getRestTemplate().exchange(URL, HttpMethod.GET, entity,
        OpcUAServerObjectData.class);
    
    // Unwraps the single server from OpcUAServerObjectData, and fails with NullPointerException if
    // the reply has no body.
    return responseEntity.getBody().getObjectData();
    
  }

/**
 * Unlike add, this returns the ResponseEntity itself, so the status and headers reach the caller.
 * Error statuses still raise RestClientException under the default handler.
 */
@Override
public ResponseEntity<OpcUAServerListData> updateOpcUAServer(String authenticationToken,
		OpcUAServerListData listOfOpcUaServers) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
	HttpHeaders headers = new HttpHeaders();
	headers.setContentType(MediaType.APPLICATION_JSON);
	headers.set("Authorization", "Bearer " + authenticationToken);
	HttpEntity<OpcUAServerListData> entity = new HttpEntity<OpcUAServerListData>(listOfOpcUaServers,headers);
    
    return resttemplate.getRestTemplate().exchange(pubsubUrl + "/opcuaservers", HttpMethod.PUT, entity, OpcUAServerListData.class);
}
}
