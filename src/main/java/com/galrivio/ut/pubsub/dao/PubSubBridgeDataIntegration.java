/*
 * Adds, reads, changes and deletes a data integration by calling the per-resource services in the
 * order their ids depend on each other. addDataIntegration chains the ids: the queue id goes into
 * the data set, channel ids are matched by name into devices, device ids by name into tags, and
 * the data set id goes into each tag mapping. Results come back as a list of single-entry maps
 * keyed by resource type, with extra error entries for items whose reference could not be
 * resolved. The token-less methods request a fresh token on every call, and none is cached.
 */
package com.galrivio.ut.pubsub.dao;

import com.galrivio.ut.pubsub.common.AuthenticationTokenRequestBody;
import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcClassicServer;
import com.galrivio.ut.pubsub.dto.DiscoveryOpcUaServer;
import com.galrivio.ut.pubsub.dto.ModbusDevice;
import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;
import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;
import com.galrivio.ut.pubsub.dto.ModbusTag;
import com.galrivio.ut.pubsub.execption.DiscoveryServerNotFoundException;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;
import com.galrivio.ut.pubsub.response.model.DataIntegration;
import com.galrivio.ut.pubsub.response.model.DataSetItemsListData;
import com.galrivio.ut.pubsub.response.model.DataSetObjectListData;
import com.galrivio.ut.pubsub.response.model.DataSources;
import com.galrivio.ut.pubsub.response.model.DeleteObjectData;
import com.galrivio.ut.pubsub.response.model.ModbusDeviceObjectListData;
import com.galrivio.ut.pubsub.response.model.ModbusRTUChannelsListData;
import com.galrivio.ut.pubsub.response.model.ModbusTCPChannelsListData;
import com.galrivio.ut.pubsub.response.model.ModbusTagObjectListData;
import com.galrivio.ut.pubsub.response.model.OpcClassicServerObjectListData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;
import com.galrivio.ut.pubsub.response.model.QueueObjectListData;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

/**
 * Adds, fetches, updates and removes a whole data integration through the other services; it makes
 * no REST call of its own. Calls that take no token get one with the user name and secret key of
 * the settings opc.pubsub.username and opc.pubsub.password.
 */
@Service
public class PubSubBridgeDataIntegration implements IPubSubBridgeDataIntegration {

	/**
	 * Matches four numbers from 0 to 255 joined by dots, with no leading zero. For example, a part
	 * of 7 or 255 passes, but 256 or 07 fails, and then HOST_NAME rejects it too because its last
	 * label starts with a digit.
	 */
	private static final Pattern IPV4 = Pattern.compile("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
	/**
	 * Labels of letters, digits and inner hyphens; the last one starts with a letter, so that a
	 * wrong IPv4 address is no host name.
	 */
	private static final Pattern HOST_NAME = Pattern.compile("([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)*[A-Za-z]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?");

	/**
	 * Both default to empty when the properties are missing; only authenticationToken() reads
	 * them.
	 */
	@Value("${opc.pubsub.username:}")
	public String userName;
	@Value("${opc.pubsub.password:}")
	public String secretKey;

	@Autowired
	IPubSubBridgeAuthentication authentication;
	@Autowired
	IPubSubServiceQueue queueService;
	@Autowired
	IPubSubServiceDataSet dataSetService;
	@Autowired
	IPubSubServiceDataSetItems dataSetItemsService;
	@Autowired
	IPubSubServiceOpcUAServer opcUaServerService;
	@Autowired
	IPubSubServiceOpcClasssicServer opcClassicServerService;
	@Autowired
	IPubSubServiceModbusTCPChannel modbusTcpChannelService;
	@Autowired
	IPubSubServiceModbusRTUChannels modbusRtuChannelService;
	@Autowired
	IPubSubServiceModbusDevices modbusDeviceService;
	@Autowired
	IPubSubServiceModbusTag modbusTagService;
	@Autowired
	IPubSubServiceDiscovery discoveryService;
	@Autowired
	IPubSubServiceBridgeConfiguration bridgeConfigurationService;

	/**
	 * Unlike the other methods, this one uses the caller's token. Without an integration or a data
	 * set, it returns one error entry and sends nothing.
	 */
	@Override
	public List<HashMap<String, Object>> addDataIntegration(DataIntegration dataIntegration, String authToken) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException {
		List<HashMap<String, Object>> answer = new ArrayList<>();
		if (dataIntegration == null || dataIntegration.getDataSet() == null) {
			answer.add(part(ApiPathConsatants.ERROR, ApiPathConsatants.ERRORMESSAGE));
			return answer;
		}
		// The broker is optional. When it is present it must be added first, because the data set
		// is sent with the queue id the bridge assigns. get(0) throws IndexOutOfBoundsException if
		// the reply list is empty.
		if (dataIntegration.getBroker() != null) {
			QueueObjectListData queues = new QueueObjectListData();
			queues.setObjectList(List.of(dataIntegration.getBroker()));
			queues = queueService.addQueue(authToken, queues);
			answer.add(part(ApiPathConsatants.QUEUE, queues));
			dataIntegration.getDataSet().setQueueId(queues.getObjectList().get(0).getId());
		}
		DataSetObjectListData dataSets = new DataSetObjectListData();
		dataSets.setObjectList(List.of(dataIntegration.getDataSet()));
		// dataSets is replaced by the reply, so the id read next is the one the bridge assigned.
		dataSets = dataSetService.addDataSet(authToken, dataSets);
		answer.add(part(ApiPathConsatants.DATASET, dataSets));
		String dataSetId = dataSets.getObjectList().get(0).getId();
		// OPC servers are added as given; nothing later needs their ids.
		if (isGiven(dataIntegration.getOpcuaServers())) {
			OpcUAServerListData servers = new OpcUAServerListData();
			servers.setObjectList(dataIntegration.getOpcuaServers());
			answer.add(part(ApiPathConsatants.OPCUASERVER, opcUaServerService.addOpcUAServer(authToken, servers)));
		}
		if (isGiven(dataIntegration.getOpcClassicServers())) {
			OpcClassicServerObjectListData servers = new OpcClassicServerObjectListData();
			servers.setObjectList(dataIntegration.getOpcClassicServers());
			answer.add(part(ApiPathConsatants.OPCCLASSICSERVER, opcClassicServerService.addOpcclassicServer(authToken, servers)));
		}
		// Maps channel name to bridge-assigned id from the reply. With duplicate names, the later
		// channel's id wins, because put overwrites.
		Map<String, String> tcpChannelIds = new HashMap<>();
		if (isGiven(dataIntegration.getModbusTCPChannels())) {
			ModbusTCPChannelsListData channels = new ModbusTCPChannelsListData();
			channels.setObjectList(dataIntegration.getModbusTCPChannels());
			channels = modbusTcpChannelService.addModbusTCPChannel(authToken, channels);
			answer.add(part(ApiPathConsatants.MODBUSTCPCHANNEL, channels));
			for (ModbusTCPChannels channel : channels.getObjectList()) {
				tcpChannelIds.put(channel.getName(), channel.getId());
			}
		}
		Map<String, String> rtuChannelIds = new HashMap<>();
		if (isGiven(dataIntegration.getModbusRTUChannels())) {
			ModbusRTUChannelsListData channels = new ModbusRTUChannelsListData();
			channels.setObjectList(dataIntegration.getModbusRTUChannels());
			channels = modbusRtuChannelService.addModbusRTUChannels(authToken, channels);
			answer.add(part(ApiPathConsatants.MODBUSRTUCHANNEL, channels));
			for (ModbusRTUChannels channel : channels.getObjectList()) {
				rtuChannelIds.put(channel.getName(), channel.getId());
			}
		}
		Map<String, String> deviceIds = new HashMap<>();
		if (isGiven(dataIntegration.getModbusDevices())) {
			List<ModbusDevice> devices = new ArrayList<>();
			List<String> errors = new ArrayList<>();
			for (ModbusDevice device : dataIntegration.getModbusDevices()) {
				// Only the RTU constant selects the RTU map. Any other type, including null, is
				// looked up among the TCP channels. Calling equals on the constant keeps a null
				// type from throwing.
				boolean rtu = ApiPathConsatants.MOD_BUS_RTU_CHANNEL.equals(device.getChannelType());
				String channelId = (rtu ? rtuChannelIds : tcpChannelIds).get(device.getChannelName());
				// Example: a TCP device naming channel "A" when no TCP channel "A" was added
				// yields the TCP error text followed by "A", and the device is left out of the
				// request. Resolved devices get their channel id set in place, which changes the
				// caller's objects.
				if (channelId == null) {
					errors.add((rtu ? ApiPathConsatants.ERROR_MODBUSDEVICE_CHANNEL_NAME_RTU : ApiPathConsatants.ERROR_MODBUSDEVICE_CHANNEL_NAME_TCP) + device.getChannelName());
				} else {
					device.setChannelId(channelId);
					devices.add(device);
				}
			}
			// The request is sent only if at least one device resolved, so an all-failed list
			// makes no call.
			if (!devices.isEmpty()) {
				ModbusDeviceObjectListData added = new ModbusDeviceObjectListData();
				added.setObjectList(devices);
				added = modbusDeviceService.addModbusDevice(authToken, added);
				answer.add(part(ApiPathConsatants.MODBUSDEVICE, added));
				// Ids come from the reply, so tags can only attach to devices the bridge actually
				// added.
				for (ModbusDevice device : added.getObjectList()) {
					deviceIds.put(device.getName(), device.getId());
				}
			}
			if (!errors.isEmpty()) {
				answer.add(part(ApiPathConsatants.MODBUSDEVICE_400, errors));
			}
		}
		if (isGiven(dataIntegration.getModbusTags())) {
			List<ModbusTag> tags = new ArrayList<>();
			List<String> errors = new ArrayList<>();
			for (ModbusTag tag : dataIntegration.getModbusTags()) {
				// A tag whose device name was not added in this call, or whose devices were all
				// rejected, is reported as an error and skipped.
				if (deviceIds.containsKey(tag.getModbusDeviceName())) {
					tag.setModbusDeviceId(deviceIds.get(tag.getModbusDeviceName()));
					tags.add(tag);
				} else {
					errors.add(ApiPathConsatants.ERRORMESSAGE_ADD_MODBUS_TAG + tag.getModbusDeviceName());
				}
			}
			if (!tags.isEmpty()) {
				ModbusTagObjectListData added = new ModbusTagObjectListData();
				added.setObjectList(tags);
				answer.add(part(ApiPathConsatants.MODBUSTAG, modbusTagService.addModbusTag(authToken, added)));
			}
			if (!errors.isEmpty()) {
				answer.add(part(ApiPathConsatants.MODBUSTAG_400, errors));
			}
		}
		if (isGiven(dataIntegration.getTagMappings())) {
			// Every mapping is given this data set's id, overwriting any id the caller set.
			dataIntegration.getTagMappings().forEach(item -> item.setDataSetId(dataSetId));
			DataSetItemsListData items = new DataSetItemsListData();
			items.setObjectList(dataIntegration.getTagMappings());
			answer.add(part(ApiPathConsatants.TAGMAPPING, dataSetItemsService.addDataSetItems(authToken, items)));
		}
		return answer;
	}

	/**
	 * Unknown ids are skipped silently, and an empty id list gives an empty result.
	 */
	@Override
	public List<DataSources> fetchDataIntegration(List<String> dataintegrationId) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException {
		return fetch(authenticationToken(), dataintegrationId);
	}

	/**
	 * Reads every data set and keeps those whose id is listed. It then makes one more GET per
	 * match for that set's items, all with the same token.
	 */
	private List<DataSources> fetch(String authToken, List<String> dataintegrationId) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, RestClientException {
		List<DataSources> dataSources = new ArrayList<>();
		for (DataSet dataSet : dataSetService.getAllDatasets(authToken)) {
			if (dataintegrationId.contains(dataSet.getId())) {
				DataSources integration = new DataSources();
				integration.setDataSet(dataSet);
				integration.setTagMappings(dataSetItemsService.getDataSetItemsByDataSetId(authToken, dataSet.getId()).getObjectList());
				dataSources.add(integration);
			}
		}
		return dataSources;
	}

	/**
	 * Fetches first so it can return what it deletes. Each data set's items are deleted before the
	 * data set itself. An id that matches nothing deletes nothing and returns an empty list.
	 */
	@Override
	public List<DataSources> removeDataIntegration(String id) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException {
		String authToken = authenticationToken();
		List<DataSources> removed = fetch(authToken, List.of(id));
		for (DataSources integration : removed) {
			if (isGiven(integration.getTagMappings())) {
				DeleteObjectData items = new DeleteObjectData();
				// The item ids are collected from the fetched mappings, so only items that existed
				// at fetch time are deleted.
				items.setIds(integration.getTagMappings().stream().map(DataSetItem::getId).toList());
				dataSetItemsService.removeDataSetItems(authToken, items);
			}
			DeleteObjectData dataSet = new DeleteObjectData();
			dataSet.setIds(List.of(id));
			dataSetService.removeDataSetData(authToken, dataSet);
		}
		return removed;
	}

	/**
	 * The host is checked before a token is requested, so an invalid host makes no REST call. OPC
	 * UA URLs come first in the result, then OPC Classic ones, and an empty combined list is
	 * thrown as not found.
	 */
	@Override
	public List<String> discoverServer(String hostAddress) throws Exception {
		if (!isValidHOSTAddress(hostAddress)) {
			throw new DiscoveryServerNotFoundException("Not a valid host address: " + hostAddress);
		}
		String authToken = authenticationToken();
		List<String> urls = new ArrayList<>();
		for (DiscoveryOpcUaServer server : discoveryService.getDiscoveryForOpcUaServerByHostAddress(authToken, hostAddress).getObjectData()) {
			urls.add(server.getUrl());
		}
		for (DiscoveryOpcClassicServer server : discoveryService.getDiscoveryForOpcClassicServerByHostAddress(authToken, hostAddress).getObjectData()) {
			urls.add(server.getUrl());
		}
		if (urls.isEmpty()) {
			throw new DiscoveryServerNotFoundException("No OPC UA or OPC Classic server found on " + hostAddress);
		}
		return urls;
	}

	@Override
	public boolean isValidHOSTAddress(String hostAddress) {
		// Null gives false. A single label such as a plain machine name matches HOST_NAME.
		return hostAddress != null && (IPV4.matcher(hostAddress).matches() || HOST_NAME.matcher(hostAddress).matches());
	}

	/**
	 * Sends servers, channels, devices and tag mappings one after another, with no id chaining.
	 * The input's data set, broker and Modbus tags are not used here. The RTU channel result is
	 * stored as returned, while the others are unwrapped with getBody().
	 */
	@Override
	public List<HashMap<String, Object>> updateDataIntegration(DataIntegration dataIntegration) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException, InvocationTargetException, RestClientException, IOException {
		String authToken = authenticationToken();
		List<HashMap<String, Object>> answer = new ArrayList<>();
		if (isGiven(dataIntegration.getOpcuaServers())) {
			OpcUAServerListData servers = new OpcUAServerListData();
			servers.setObjectList(dataIntegration.getOpcuaServers());
			answer.add(part(ApiPathConsatants.OPCUASERVER, opcUaServerService.updateOpcUAServer(authToken, servers).getBody()));
		}
		if (isGiven(dataIntegration.getOpcClassicServers())) {
			OpcClassicServerObjectListData servers = new OpcClassicServerObjectListData();
			servers.setObjectList(dataIntegration.getOpcClassicServers());
			answer.add(part(ApiPathConsatants.OPCCLASSICSERVER, opcClassicServerService.updateOpcClassicServer(authToken, servers).getBody()));
		}
		if (isGiven(dataIntegration.getModbusTCPChannels())) {
			ModbusTCPChannelsListData channels = new ModbusTCPChannelsListData();
			channels.setObjectList(dataIntegration.getModbusTCPChannels());
			answer.add(part(ApiPathConsatants.MODBUSTCPCHANNEL, modbusTcpChannelService.updateModBusTcpChannel(authToken, channels).getBody()));
		}
		if (isGiven(dataIntegration.getModbusRTUChannels())) {
			ModbusRTUChannelsListData channels = new ModbusRTUChannelsListData();
			channels.setObjectList(dataIntegration.getModbusRTUChannels());
			answer.add(part(ApiPathConsatants.MODBUSRTUCHANNEL, modbusRtuChannelService.updateModbusRTUChannels(authToken, channels)));
		}
		if (isGiven(dataIntegration.getModbusDevices())) {
			ModbusDeviceObjectListData devices = new ModbusDeviceObjectListData();
			devices.setObjectList(dataIntegration.getModbusDevices());
			answer.add(part(ApiPathConsatants.MODBUSDEVICE, modbusDeviceService.updateModbusDevice(authToken, devices).getBody()));
		}
		if (isGiven(dataIntegration.getTagMappings())) {
			DataSetItemsListData items = new DataSetItemsListData();
			items.setObjectList(dataIntegration.getTagMappings());
			answer.add(part(ApiPathConsatants.TAGMAPPING, dataSetItemsService.updateDataSetItem(authToken, items).getBody()));
		}
		return answer;
	}

	/**
	 * Stop is sent before start. Because of &&, a null reply body from stop means start is never
	 * sent and false is returned. Request failures propagate as exceptions.
	 */
	@Override
	public boolean restartBridge() throws RestClientException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
		String authToken = authenticationToken();
		return bridgeConfigurationService.stopBridge(authToken) != null && bridgeConfigurationService.startBridge(authToken) != null;
	}

	/**
	 * Builds the credentials from the two settings and returns the token string from the bridge's
	 * reply, one request per call.
	 */
	private String authenticationToken() throws RestClientException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
		AuthenticationTokenRequestBody user = new AuthenticationTokenRequestBody();
		user.setUserName(userName);
		user.setSecretKey(secretKey);
		return authentication.getAuthenticationToken(user).getToken();
	}

	/**
	 * Treats null and empty lists alike, so either skips that resource.
	 */
	private static boolean isGiven(List<?> part) {
		return part != null && !part.isEmpty();
	}

	/**
	 * Each result entry is a separate single-key map, which keeps the order in which the parts
	 * were processed.
	 */
	private static HashMap<String, Object> part(String key, Object value) {
		HashMap<String, Object> part = new HashMap<>();
		part.put(key, value);
		return part;
	}
}
