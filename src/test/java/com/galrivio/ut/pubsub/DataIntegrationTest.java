/*
 * Tests the data integration service from end to end. A whole integration is added, its per-part
 * results are checked, it is fetched by data set id, partly updated and then removed. Bad input,
 * server discovery, host address checks and a restart are tested as well. Add and update return a
 * list of maps, which merged folds into one map keyed by part name.
 */
package com.galrivio.ut.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrivio.ut.pubsub.dao.IPubSubBridgeDataIntegration;
import com.galrivio.ut.pubsub.dao.IPubSubServiceOpcUAServer;
import com.galrivio.ut.pubsub.dto.DataQueue;
import com.galrivio.ut.pubsub.dto.DataSet;
import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.dto.ModbusDevice;
import com.galrivio.ut.pubsub.dto.ModbusTag;
import com.galrivio.ut.pubsub.dto.OpcUAServer;
import com.galrivio.ut.pubsub.execption.DiscoveryServerNotFoundException;
import com.galrivio.ut.pubsub.nameconstants.ApiPathConsatants;
import com.galrivio.ut.pubsub.response.model.DataIntegration;
import com.galrivio.ut.pubsub.response.model.DataSetObjectListData;
import com.galrivio.ut.pubsub.response.model.DataSources;
import com.galrivio.ut.pubsub.response.model.ModbusDeviceObjectListData;
import com.galrivio.ut.pubsub.response.model.ModbusTCPChannelsListData;
import com.galrivio.ut.pubsub.response.model.ModbusTagObjectListData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;
import com.galrivio.ut.pubsub.response.model.QueueObjectListData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Whole data integrations, and the discovery, address check and restart beside them.
 */
class DataIntegrationTest extends BridgeTestBase {

	/**
	 * Asserts that the total key count equals the number of maps. This holds when each map brings
	 * one key and none repeat; three maps with keys A, B and A give size 2 and fail.
	 */
	static Map<String, Object> merged(List<HashMap<String, Object>> parts) {
		Map<String, Object> merged = new HashMap<>();
		parts.forEach(merged::putAll);
		assertEquals(parts.size(), merged.size());
		return merged;
	}

	@Test
	void wholeIntegrationIsAddedFetchedUpdatedAndRemoved() throws Exception {
		IPubSubBridgeDataIntegration service = context.getBean(IPubSubBridgeDataIntegration.class);
		DataIntegration integration = new DataIntegration();
		DataQueue broker = new DataQueue();
		broker.setName("line7-broker");
		// The broker type is taken from the constants, not typed as a literal string.
		broker.setType(ApiPathConsatants.MQTT);
		integration.setBroker(broker);
		DataSet dataSet = new DataSet();
		dataSet.setName("line7");
		integration.setDataSet(dataSet);
		integration.setOpcuaServers(List.of(ServicesTest.opcUaServer("line7-ua", "opc.tcp://line7:4840")));
		integration.setModbusTCPChannels(List.of(ServicesTest.tcpChannel("line7-tcp", 502)));
		ModbusDevice drive = ServicesTest.device("drive", "line7-tcp");
		drive.setChannelType(ApiPathConsatants.MOD_BUS_TCP_CHANNEL);
		// ghost names a channel that is not in the integration. This checks that the add reports
		// it under the device error key and still creates drive.
		ModbusDevice ghost = ServicesTest.device("ghost", "no-such-channel");
		ghost.setChannelType(ApiPathConsatants.MOD_BUS_TCP_CHANNEL);
		integration.setModbusDevices(List.of(drive, ghost));
		ModbusTag rpm = new ModbusTag();
		rpm.setName("rpm");
		// The tag names its device only by name, so the add has to resolve it to drive's new id.
		rpm.setModbusDeviceName("drive");
		integration.setModbusTags(List.of(rpm));
		// Two mappings on the same server url; the fetch later returns them in this order.
		integration.setTagMappings(List.of(DiscoveryBrowseTest.item("opc.tcp://line7:4840", "ns=2;s=Rpm"),
				DiscoveryBrowseTest.item("opc.tcp://line7:4840", "ns=2;s=Torque")));

		// merged also checks that no part key appears twice in the answer.
		Map<String, Object> added = merged(service.addDataIntegration(integration, token));
		String queueId = ((QueueObjectListData) added.get(ApiPathConsatants.QUEUE)).getObjectList().get(0).getId();
		DataSet addedDataSet = ((DataSetObjectListData) added.get(ApiPathConsatants.DATASET)).getObjectList().get(0);
		// The new data set is linked to the new queue by that queue's id.
		assertEquals(queueId, addedDataSet.getQueueId());
		OpcUAServer server = ((OpcUAServerListData) added.get(ApiPathConsatants.OPCUASERVER)).getObjectList().get(0);
		String channelId = ((ModbusTCPChannelsListData) added.get(ApiPathConsatants.MODBUSTCPCHANNEL)).getObjectList().get(0).getId();
		List<ModbusDevice> devices = ((ModbusDeviceObjectListData) added.get(ApiPathConsatants.MODBUSDEVICE)).getObjectList();
		// Only drive is created, and its channelId is the new TCP channel's id, resolved from the
		// channel name.
		assertEquals(List.of("drive"), ServicesTest.map(devices, ModbusDevice::getName));
		assertEquals(channelId, devices.get(0).getChannelId());
		// The rejected device shows up as one message: the constant prefix followed by the missing
		// channel name.
		assertEquals(List.of(ApiPathConsatants.ERROR_MODBUSDEVICE_CHANNEL_NAME_TCP + "no-such-channel"), added.get(ApiPathConsatants.MODBUSDEVICE_400));
		assertEquals(devices.get(0).getId(), ((ModbusTagObjectListData) added.get(ApiPathConsatants.MODBUSTAG)).getObjectList().get(0).getModbusDeviceId());
		assertTrue(added.containsKey(ApiPathConsatants.TAGMAPPING));
		// The eight keys are queue, data set, OPC UA server, TCP channel, device, device error,
		// tag and tag mapping. No key appears for the OPC Classic servers or RTU channels that the
		// integration left null.
		assertEquals(8, added.size());

		// The fetch takes no token; data set ids pick the integrations.
		List<DataSources> fetched = service.fetchDataIntegration(List.of(addedDataSet.getId()));
		assertEquals("line7", fetched.get(0).getDataSet().getName());
		assertEquals(List.of("ns=2;s=Rpm", "ns=2;s=Torque"), ServicesTest.map(fetched.get(0).getTagMappings(), DataSetItem::getPublisherTag));

		// The update sends only the server with its changed mode, and the answer holds only the
		// OPC UA server part.
		server.setSecurityMode("Sign");
		DataIntegration update = new DataIntegration();
		update.setOpcuaServers(List.of(server));
		assertEquals(List.of(ApiPathConsatants.OPCUASERVER), List.copyOf(merged(service.updateDataIntegration(update)).keySet()));
		// The mode is read back through the lookup by id, to show the bridge stored it.
		assertEquals("Sign", context.getBean(IPubSubServiceOpcUAServer.class).getOpcUAServerDetailsById(token, server.getId()).getSecurityMode());

		// Removal returns what it removed, including both mappings. After that, the same id
		// fetches as an empty list.
		assertEquals(2, service.removeDataIntegration(addedDataSet.getId()).get(0).getTagMappings().size());
		assertEquals(List.of(), service.fetchDataIntegration(List.of(addedDataSet.getId())));
	}

	@Test
	void integrationWithoutDataSetIsRefused() throws Exception {
		IPubSubBridgeDataIntegration service = context.getBean(IPubSubBridgeDataIntegration.class);
		// An empty integration and null both get the same single error map instead of an
		// exception.
		List<Map<String, Object>> error = List.of(Map.of(ApiPathConsatants.ERROR, ApiPathConsatants.ERRORMESSAGE));
		assertEquals(error, service.addDataIntegration(new DataIntegration(), token));
		assertEquals(error, service.addDataIntegration(null, token));
	}

	@Test
	void serversAreDiscoveredOnAValidHostOnly() throws Exception {
		IPubSubBridgeDataIntegration service = context.getBean(IPubSubBridgeDataIntegration.class);
		OpcUAServerListData servers = new OpcUAServerListData();
		servers.setObjectList(List.of(ServicesTest.opcUaServer("cell-5", "opc.tcp://cell-5:4840")));
		// Registering a server whose url has host cell-5 lets discovery return that url. An
		// unknown host and a host with a space both throw DiscoveryServerNotFoundException.
		context.getBean(IPubSubServiceOpcUAServer.class).addOpcUAServer(token, servers);
		assertEquals(List.of("opc.tcp://cell-5:4840"), service.discoverServer("cell-5"));
		assertThrows(DiscoveryServerNotFoundException.class, () -> service.discoverServer("cell-6"));
		assertThrows(DiscoveryServerNotFoundException.class, () -> service.discoverServer("cell 5"));
	}

	@Test
	void hostAddresses() {
		IPubSubBridgeDataIntegration service = context.getBean(IPubSubBridgeDataIntegration.class);
		// Valid examples: dotted IPv4 with each part at most 255, and host names whose labels do
		// not start with a hyphen.
		for (String good : List.of("127.0.0.1", "255.255.255.255", "localhost", "plant-7.example.com")) {
			assertTrue(service.isValidHOSTAddress(good), good);
		}
		// Arrays.asList is used because List.of rejects null. The invalid cases are null, empty, a
		// part over 255, only three parts, a space, a leading hyphen and a path.
		for (String bad : Arrays.asList(null, "", "256.1.1.1", "1.2.3", "plant 7", "-plant.com", "plant.com/x")) {
			assertFalse(service.isValidHOSTAddress(bad), bad);
		}
	}

	@Test
	void restartStopsAndStartsTheBridge() throws Exception {
		// restartBridge takes no token here and must report true.
		assertTrue(context.getBean(IPubSubBridgeDataIntegration.class).restartBridge());
	}
}
