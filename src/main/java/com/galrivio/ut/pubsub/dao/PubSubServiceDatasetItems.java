/*
 * Sends create, delete, list, lookup-by-dataset and update requests for dataset items to the
 * pubsub REST API and returns the decoded replies. Every method builds JSON headers carrying a
 * Bearer token from its first argument. It wraps any payload in an HttpEntity and calls the
 * template from the RestTemplateImpl holder on a path under pubsubUrl. Nothing here changes
 * between calls, so the methods can be used in any order.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.response.model.DataSetItemsListData;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;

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
public class PubSubServiceDatasetItems implements IPubSubServiceDataSetItems{
	
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl; 
	/**
	 * Created with new when the service is built rather than injected by Spring; every method
	 * calls getRestTemplate() on it for each request.
	 */
	RestTemplateImpl restTemplate = new RestTemplateImpl();
	
	@Override
	public DataSetItemsListData addDataSetItems(String authenticationToken, DataSetItemsListData listOfDataSetItems) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		
		 HttpHeaders headers = new HttpHeaders();
		 
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 // The token is concatenated as it is, so a null token sends the literal header "Bearer
		 // null" instead of failing here.
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 
		 HttpEntity<DataSetItemsListData> entity = new HttpEntity<DataSetItemsListData>(listOfDataSetItems, headers);
		 
		 // POSTs the whole list in one request and returns the server's reply decoded into the
		 // wrapper, not the object passed in.
		 ResponseEntity<DataSetItemsListData> response=this.restTemplate.getRestTemplate().postForEntity(this.pubsubUrl+"/datasetitems",entity,DataSetItemsListData.class );
		 
		 return response.getBody();
		
	}
	

	

	@Override
	public DeleteObjectData removeDataSetItems(String authenticationToken, DeleteObjectData deleteobjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 
		 HttpEntity<DeleteObjectData> entity = new HttpEntity<DeleteObjectData>(deleteobjectData, headers);
		 
		 // exchange is used because this DELETE carries the DeleteObjectData as its request body,
		 // which RestTemplate.delete cannot send.
		 ResponseEntity<DeleteObjectData> response=this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/datasetitems", HttpMethod.DELETE,entity,DeleteObjectData.class );
		 
		 return response.getBody();
		
	
	}	




	@Override
	public List<DataSetItem> getAllDatasetItem(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 HttpEntity<String> request = new HttpEntity<String>(headers);
		 
		 ResponseEntity<DataSetItemsListData> response=this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/datasetitems", HttpMethod.GET,request, new ParameterizedTypeReference<DataSetItemsListData>() {});
		 // Unwraps only the inner list; a reply with no body leaves getBody() null, and this line
		 // then throws NullPointerException.
		 return response.getBody().getObjectList();
		
	}




	@Override
	public DataSetItemsListData getDataSetItemsByDataSetId(String authenticationToken, String dataSetId) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		 // The id is appended unchanged: with the default base URL and id "7" this gives
		 // .../api/pubsub/v1/datasetitems/withdatasetid/7, and a null id gives
		 // .../withdatasetid/null.
		 String URL=this.pubsubUrl+"/datasetitems/withdatasetid"+"/"+dataSetId;
		 HttpHeaders headers = new HttpHeaders();
	     headers.setContentType(MediaType.APPLICATION_JSON);
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 HttpEntity<DataSetItemsListData> entity = new HttpEntity<DataSetItemsListData>(headers);
		 ResponseEntity<DataSetItemsListData> response=this.restTemplate.getRestTemplate().exchange(URL,HttpMethod.GET, entity,DataSetItemsListData.class );
		 return response.getBody();
	}




	@Override
	public ResponseEntity<DataSetItemsListData> updateDataSetItem(String authenticationToken, DataSetItemsListData listOfDataSetItems) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		
		 HttpHeaders headers = new HttpHeaders();
		 headers.setContentType(MediaType.APPLICATION_JSON);
		 headers.set("Authorization", "Bearer "+authenticationToken);
		 HttpEntity<DataSetItemsListData> entity = new HttpEntity<DataSetItemsListData>(listOfDataSetItems, headers);
		 // Returns the whole ResponseEntity, so the caller can read the PUT's status code and
		 // headers as well as the decoded list.
		 return this.restTemplate.getRestTemplate().exchange(this.pubsubUrl+"/datasetitems", HttpMethod.PUT, entity,DataSetItemsListData.class);
	}
}
