/*
 * Performs create, read, update and delete calls for classic OPC servers against the pubsub REST
 * service's /opcclassicservers collection. Each method assembles JSON headers carrying the bearer
 * token, wraps them with any payload in an HttpEntity, and sends it through the RestTemplate
 * obtained from the per-instance RestTemplateImpl. The two reads unwrap the server object or list
 * from the reply wrapper. Add and delete return the wrapper as the service sent it, and update
 * passes back the full ResponseEntity. Calls share no state other than the base URL and that
 * helper.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.OpcClassicServer;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.OpcClassicServerObjectData;
import com.galrivio.ut.pubsub.response.model.OpcClassicServerObjectListData;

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
public class PubSubServiceOpcClassicServer implements IPubSubServiceOpcClasssicServer
{
  /**
   * The value comes from opc.pubsub.url, falling back to the local default after the colon. Each
   * path is appended straight onto it, so a trailing slash would double the separator.
   */
  @Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
  public String         pubsubUrl;
  
  /**
   * The helper is built at construction rather than by Spring, and every request fetches its
   * RestTemplate from it.
   */
  RestTemplateImpl       restTemplate = new RestTemplateImpl();
  
  /**
   * This method is used to add Classic Opc server in pubsub via pubsub rest api
   * 
   * @param listOfOpcClassicServer
   *          list of Opc classic server objects
   * @throws KeyStoreException
   * @throws KeyManagementException
   * @throws RestClientException
   * @throws NoSuchAlgorithmException
   */
  @Override
  public OpcClassicServerObjectListData addOpcclassicServer(String authenticationToken, OpcClassicServerObjectListData listOfOpcClassicServer)
      throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<OpcClassicServerObjectListData> requestEntity = new HttpEntity<>(listOfOpcClassicServer, headers);
    
    // One POST sends the entire list, and the reply is deserialized into the same list wrapper
    // type.
    ResponseEntity<OpcClassicServerObjectListData> responseEntity = restTemplate.getRestTemplate().postForEntity(pubsubUrl + "/opcclassicservers",
        requestEntity, OpcClassicServerObjectListData.class);
    
    return responseEntity.getBody();
  }
  
  /**
   * This method is used to get the Opc classic server details by Id
   * 
   * @param authenticationToken
   * @param id
   * @return Opc classic server details
   * @throws KeyStoreException
   * @throws KeyManagementException
   * @throws NoSuchAlgorithmException
   * @throws RestClientException
   */
  @Override
  public OpcClassicServer getOpcclassicServerDetailsById(String authenticationToken, String id)
      throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    String URL = new StringBuilder().append(pubsubUrl).append("/opcclassicservers").append("/").append(id).toString();
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    // Only headers are sent with this request; the type parameter does not add a body.
    HttpEntity<OpcClassicServerObjectData> requestEntity = new HttpEntity<>(headers);
    ResponseEntity<OpcClassicServerObjectData> responseEntity = restTemplate.getRestTemplate().exchange(URL, HttpMethod.GET, requestEntity,
        OpcClassicServerObjectData.class);
    // This returns the inner server object rather than the wrapper. An empty reply body makes this
    // call throw NullPointerException.
    return responseEntity.getBody().getObjectData();
  }
  
  /**
   * This method is used to remove opc classic servers from pubsub via pubsub rest api
   */
  @Override
  public DeleteObjectData removeOpcClassicServer(String authenticationToken, DeleteObjectData opcClassicServerDeleteObjectData)
      throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<DeleteObjectData> requestEntity = new HttpEntity<>(opcClassicServerDeleteObjectData, headers);
    
    // exchange is needed here because RestTemplate.delete cannot carry the body that lists which
    // servers to remove.
    ResponseEntity<DeleteObjectData> responseEntity = restTemplate.getRestTemplate().exchange(pubsubUrl + "/opcclassicservers", HttpMethod.DELETE,
        requestEntity, DeleteObjectData.class);
    
    return responseEntity.getBody();
  }
  
  /**
   * Fetches the whole collection with a bodiless GET and returns only the list held in the reply
   * wrapper. It throws NullPointerException if the reply has no body.
   */
  @Override
  public List<OpcClassicServer> getAllOpcClassicServers(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<String> request = new HttpEntity<>(headers);
    
    ResponseEntity<OpcClassicServerObjectListData> responseEntity = restTemplate.getRestTemplate().exchange(pubsubUrl + "/opcclassicservers", HttpMethod.GET,
        request, new ParameterizedTypeReference<OpcClassicServerObjectListData>()
        {
        });
    return responseEntity.getBody().getObjectList();
  }

/**
 * Sends the list as a PUT to the collection path and returns the full ResponseEntity, so callers
 * can read the status code and headers as well as the body. Under the default error handler, a 4xx
 * or 5xx status throws instead of returning.
 */
@Override
public ResponseEntity<OpcClassicServerObjectListData> updateOpcClassicServer(String authenticationToken,
		OpcClassicServerObjectListData listOfOpcClassicServers) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
	HttpHeaders headers = new HttpHeaders();
	headers.setContentType(MediaType.APPLICATION_JSON);
	headers.set("Authorization", "Bearer " + authenticationToken);
	HttpEntity<OpcClassicServerObjectListData> entity = new HttpEntity<OpcClassicServerObjectListData>(listOfOpcClassicServers,headers);
	return restTemplate.getRestTemplate().exchange(pubsubUrl + "/opcclassicservers", HttpMethod.PUT, 
			entity, OpcClassicServerObjectListData.class );
}
}
