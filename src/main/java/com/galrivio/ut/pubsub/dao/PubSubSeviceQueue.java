/*
 * Wraps the pubsub REST service's /queues collection for adding, removing and reading data queues.
 * Each method sets a JSON content type and a bearer Authorization header, then issues its request
 * through the RestTemplate provided by the RestTemplateImpl field. Add, remove and the by-id
 * lookup return the reply wrapper as deserialized, while the listing call unwraps it into a list
 * of DataQueue. The methods share only the base URL and that helper, so any call order works.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.DataQueue;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.QueueObjectData;
import com.galrivio.ut.pubsub.response.model.QueueObjectListData;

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
public class PubSubSeviceQueue implements IPubSubServiceQueue
{
  /**
   * The value is taken from opc.pubsub.url, or from the default after the colon. "/queues" is
   * appended directly, so a trailing slash here would double the separator.
   */
  @Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
  public String         pubsubUrl;
  
  /**
   * The helper is created with the object rather than injected, and each method gets its
   * RestTemplate from it at request time.
   */
  RestTemplateImpl restTemplate = new RestTemplateImpl();
  
  /**
   * Add Queue data
   */
  @Override
  public QueueObjectListData addQueue(String authenticationToken, QueueObjectListData listOfQueues)
      throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<QueueObjectListData> requestEntity = new HttpEntity<>(listOfQueues, headers);
    
    // POSTs every queue in the wrapper in a single call and returns the service's reply wrapper.
    ResponseEntity<QueueObjectListData> responseEntity = restTemplate.getRestTemplate().postForEntity(pubsubUrl + "/queues", requestEntity,
        QueueObjectListData.class);
    
    return responseEntity.getBody();
  }
  
  /**
   * Remove Queue Data
   */
  @Override
  public DeleteObjectData removeQueueData(String authenticationToken, DeleteObjectData queueDeleteobjectData)
      throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<DeleteObjectData> requestEntity = new HttpEntity<>(queueDeleteobjectData, headers);
    
    // exchange is used so the DELETE can carry the queues to remove in its body, which
    // RestTemplate.delete cannot send.
    ResponseEntity<DeleteObjectData> responseEntity = restTemplate.getRestTemplate().exchange(pubsubUrl + "/queues", HttpMethod.DELETE, requestEntity,
        DeleteObjectData.class);
    
    return responseEntity.getBody();
  }
  
  /**
   * Get Details of Queue by id
   */
  @Override
  public QueueObjectData getQueueDetailsById(String authenticationToken, String id)
      throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    String url = new StringBuilder().append(pubsubUrl).append("/queues").append("/").append( id).toString();
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    HttpEntity<QueueObjectData> requestEntity = new HttpEntity<>(headers);
    ResponseEntity<QueueObjectData> responseEntity = restTemplate.getRestTemplate().exchange(url, HttpMethod.GET, requestEntity,
        QueueObjectData.class);
    // Returns the wrapper itself, not its inner object, so callers do the unwrapping.
    return responseEntity.getBody();
  }
  
  /**
   * Get all the queues
   */
  @Override
  public List<DataQueue> getAllQueues(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<String> request = new HttpEntity<>(headers);
    
    ResponseEntity<QueueObjectListData> responseEntity = restTemplate.getRestTemplate().exchange(pubsubUrl + "/queues", HttpMethod.GET, request,
        new ParameterizedTypeReference<QueueObjectListData>()
        {
        });
    // Unwraps the reply to its list. An empty reply body throws NullPointerException here.
    return responseEntity.getBody().getObjectList();
  }
}
