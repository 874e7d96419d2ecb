/*
 * Sends ModbusTag create, delete and read requests to the pubsub REST service and hands back the
 * deserialized JSON replies. Every method builds the same JSON headers carrying a bearer token,
 * wraps them (and any payload) in an HttpEntity, and sends it through the RestTemplate obtained
 * from the RestTemplateImpl field to a path under pubsubUrl. All four calls target the /modbustags
 * collection, and the device lookup adds two more path segments. The class keeps no state beyond
 * the base URL and that helper, and its methods can be called in any order.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.ModbusTag;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusTagObjectListData;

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
public class PubSubServiceModbusTag implements IPubSubServiceModbusTag
{
  /**
   * Spring injects the base URL for every request from opc.pubsub.url, using the text after the
   * colon when the property is unset. Paths are appended directly, so the value must not end in a
   * slash.
   */
  @Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
  public String         pubsubUrl;
  
  /**
   * The helper is created by field initialisation rather than injected, so each service instance
   * has its own. Each method asks it for the RestTemplate at call time.
   */
  RestTemplateImpl restTemplate = new RestTemplateImpl();
  
  /**
   * Add ModbusTag with data 
   */
  @Override
  public ModbusTagObjectListData addModbusTag(String authenticationToken, ModbusTagObjectListData listOfModbusTag)
      throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    // The token is sent as given after the Bearer prefix, so a null token produces the text
    // "Bearer null".
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<ModbusTagObjectListData> requestEntity = new HttpEntity<>(listOfModbusTag, headers);
    
    // This POSTs the whole list wrapper in one request. Under Spring's default error handler, a
    // 4xx or 5xx reply is thrown as a RestClientException subclass instead of being returned as a
    // body.
    ResponseEntity<ModbusTagObjectListData> responseEntity = restTemplate.getRestTemplate().postForEntity(pubsubUrl + "/modbustags", requestEntity,
        ModbusTagObjectListData.class);
    
    return responseEntity.getBody();
  }
  
  /**
   * Remove ModbusTags with data
   */
  @Override
  public DeleteObjectData removeModbusTagData(String authenticationToken, DeleteObjectData modbusTagDeleteObjectData)
      throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException
  {
    
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<DeleteObjectData> requestEntity = new HttpEntity<>(modbusTagDeleteObjectData, headers);
    
    // The tags to remove travel in the DELETE request body, not in the path. exchange is used
    // because RestTemplate.delete takes no body.
    ResponseEntity<DeleteObjectData> responseEntity = restTemplate.getRestTemplate().exchange(pubsubUrl + "/modbustags", HttpMethod.DELETE, requestEntity,
        DeleteObjectData.class);
    
    return responseEntity.getBody();
    
  }
  
  /**
   * Get all the ModbusTags 
   */
  @Override
  public ModbusTagObjectListData getAllModbusTag(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException
  {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("Authorization", "Bearer " + authenticationToken);
    
    HttpEntity<String> request = new HttpEntity<>(headers);
    
    // The anonymous ParameterizedTypeReference resolves to the same non-generic type that passing
    // the Class would.
    ResponseEntity<ModbusTagObjectListData> responseEntity = restTemplate.getRestTemplate().exchange(pubsubUrl + "/modbustags", HttpMethod.GET, request,
        new ParameterizedTypeReference<ModbusTagObjectListData>()
        {
        });
    return responseEntity.getBody();
    
  }

  /**
   * Get ModbusTag Details by modbusDeviceId
   */

@Override
public List<ModbusTag> getModbusTagDetailsByModBusDeviceId(String authenticationToken, String modBusDeviceId) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
	String URL = new StringBuilder().append(pubsubUrl).append("/modbustags/withmodbusDeviceId")
			.append("/").append(modBusDeviceId).toString();
  	
  	HttpHeaders headers = new HttpHeaders();
  	headers.setContentType(MediaType.APPLICATION_JSON);
  	headers.set("Authorization", "Bearer " + authenticationToken);
  	
  	HttpEntity<ModbusTagObjectListData> requestEntity = new HttpEntity<>(headers);
  	
  	ResponseEntity<ModbusTagObjectListData> responseEntity = restTemplate.getRestTemplate().exchange(URL, HttpMethod.GET,
  			requestEntity, ModbusTagObjectListData.class);
  	
	// This unwraps the tag list from the reply wrapper. A reply with no body makes this chained
	// call throw NullPointerException.
	return responseEntity.getBody().getObjectList();
}


}
