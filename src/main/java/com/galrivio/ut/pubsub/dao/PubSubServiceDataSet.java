/*
 * Adds, deletes, lists and looks up data sets on the bridge. Each method builds the same JSON and
 * bearer headers and calls the bridge through its own RestTemplateImpl. Adding, deleting and
 * listing share the DATA_SET path and differ only by HTTP method. Add and lookup-by-name return
 * the reply wrapper, while the full list is unwrapped to its object list.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.RestTemplateImpl;
import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;
import com.galrivio.ut.pubsub.response.model.DataSetObjectListData;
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

/**
 * REST client for the pubsub data set endpoints, with the caller's token as a bearer header.
 */
@Service
public class PubSubServiceDataSet implements IPubSubServiceDataSet {

	/**
	 * The default applies only when opc.pubsub.url is not set.
	 */
	@Value("${opc.pubsub.url:https://127.0.0.1:3001/api/pubsub/v1}")
	public String pubsubUrl;
	RestTemplateImpl restTemplate = new RestTemplateImpl();

	/**
	 * Returns the bridge's copy of the sets, including their assigned ids, which
	 * addDataIntegration reads from the first entry.
	 */
	@Override
	public DataSetObjectListData addDataSet(String authenticationToken, DataSetObjectListData listOfDataSets) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		HttpEntity<DataSetObjectListData> entity = new HttpEntity<DataSetObjectListData>(listOfDataSets, headers);
		ResponseEntity<DataSetObjectListData> response = this.restTemplate.getRestTemplate().postForEntity(this.pubsubUrl + ApiPathConsatants.DATA_SET, entity, DataSetObjectListData.class);
		return response.getBody();
	}

	/**
	 * The ids to delete go in the body of a DELETE request to the same path used for adding and
	 * listing.
	 */
	@Override
	public DeleteObjectData removeDataSetData(String authenticationToken, DeleteObjectData deleteobjectData) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		HttpEntity<DeleteObjectData> entity = new HttpEntity<DeleteObjectData>(deleteobjectData, headers);
		ResponseEntity<DeleteObjectData> response = this.restTemplate.getRestTemplate().exchange(this.pubsubUrl + ApiPathConsatants.DATA_SET, HttpMethod.DELETE, entity, DeleteObjectData.class);
		return response.getBody();
	}

	/**
	 * Returns the objectList inside the reply. An empty reply body leaves getBody() null, and the
	 * call then throws NullPointerException.
	 */
	@Override
	public List<DataSet> getAllDatasets(String authenticationToken) throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		HttpEntity<String> request = new HttpEntity<String>(headers);
		ResponseEntity<DataSetObjectListData> response = this.restTemplate.getRestTemplate().exchange(this.pubsubUrl + ApiPathConsatants.DATA_SET, HttpMethod.GET, request, new ParameterizedTypeReference<DataSetObjectListData>() {});
		return response.getBody().getObjectList();
	}

	@Override
	public DataSetObjectListData getDataSetDtailesByName(String authenticationToken, String name) throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		// The name is appended as given, so a name containing "/" adds path segments to the URL.
		String URL = this.pubsubUrl + ApiPathConsatants.DATA_SET_WITH_NAME_URL + "/" + name;
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		headers.set(ApiPathConsatants.AUTHORIZATION, ApiPathConsatants.BEARER + authenticationToken);
		// The entity holds only headers, so the GET goes out with no body.
		HttpEntity<DataSetObjectListData> entity = new HttpEntity<DataSetObjectListData>(headers);
		ResponseEntity<DataSetObjectListData> response = this.restTemplate.getRestTemplate().exchange(URL, HttpMethod.GET, entity, DataSetObjectListData.class);
		return response.getBody();
	}
}
