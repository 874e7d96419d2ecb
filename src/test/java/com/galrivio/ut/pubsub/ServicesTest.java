/*
 * Checks the token rules, then one create, read, update and delete service per test, each taken as
 * a bean from the inherited context. Every service test adds two objects in one call and takes
 * their ids from the add answer. It then finds them in the full listing and removes one, checking
 * that it is gone, often as a 404. Most tests also change one object, send it back as an update,
 * and read it again to see that the change was stored. The static helpers map, opcUaServer and
 * opcClassicServer are shared with DataSetTest and DiscoveryBrowseTest.
 */
package com.galrivio.ut.pubsub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrivio.ut.pubsub.dao.IPubSubServiceDataSetItems;
import com.galrivio.ut.pubsub.dao.IPubSubServiceModbusDevices;
import com.galrivio.ut.pubsub.dao.IPubSubServiceModbusRTUChannels;
import com.galrivio.ut.pubsub.dao.IPubSubServiceModbusTCPChannel;
import com.galrivio.ut.pubsub.dao.IPubSubServiceModbusTag;
import com.galrivio.ut.pubsub.dao.IPubSubServiceOpcClasssicServer;
import com.galrivio.ut.pubsub.dao.IPubSubServiceOpcUAServer;
import com.galrivio.ut.pubsub.dao.IPubSubServiceQueue;
import com.galrivio.ut.pubsub.dao.PubSubBridgeAuthentication;
import com.galrivio.ut.pubsub.dao.PubSubServiceModbusDevices;
import com.galrivio.ut.pubsub.dao.PubSubServiceOpcUAServer;
import com.galrivio.ut.pubsub.dto.DataQueue;
import com.galrivio.ut.pubsub.dto.DataSetItem;
import com.galrivio.ut.pubsub.dto.ModbusDevice;
import com.galrivio.ut.pubsub.dto.ModbusRTUChannels;
import com.galrivio.ut.pubsub.dto.ModbusTCPChannels;
import com.galrivio.ut.pubsub.dto.ModbusTag;
import com.galrivio.ut.pubsub.dto.OpcClassicServer;
import com.galrivio.ut.pubsub.dto.OpcUAServer;
import com.galrivio.ut.pubsub.response.model.DataSetItemsListData;
import com.galrivio.ut.pubsub.response.model.ModbusDeviceObjectListData;
import com.galrivio.ut.pubsub.response.model.ModbusRTUChannelsListData;
import com.galrivio.ut.pubsub.response.model.ModbusTCPChannelsListData;
import com.galrivio.ut.pubsub.response.model.ModbusTagObjectListData;
import com.galrivio.ut.pubsub.response.model.OpcClassicServerObjectListData;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;
import com.galrivio.ut.pubsub.response.model.QueueObjectListData;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.HttpClientErrorException;

/**
 * A token, then each written service against the bridge's stand-in.
 */
class ServicesTest extends BridgeTestBase {

	/**
	 * Projects each object to one string field, such as its id, so lists of DTOs can be compared
	 * with equals or containsAll. Stream.toList gives an unmodifiable list, and a null list throws
	 * NullPointerException.
	 */
	static <T> List<String> map(List<T> objects, Function<T, String> field) {
		return objects.stream().map(field).toList();
	}

	@Test
	void tokenOnlyForTheRightKeyAndOnlyIssuedTokensAccepted() throws Exception {
		// A wrong key must surface as an HTTP 401 exception thrown by the client, not as a null
		// token.
		assertNotNull(token(USER, KEY));
		assertThrows(HttpClientErrorException.Unauthorized.class, () -> token(USER, "wrong"));
		// A string that was never issued as a token must be refused too, here on an ordinary
		// listing call.
		assertThrows(HttpClientErrorException.Unauthorized.class, () -> context.getBean(IPubSubServiceQueue.class).getAllQueues("forged"));
	}

	@Test
	void queues() throws Exception {
		IPubSubServiceQueue service = context.getBean(IPubSubServiceQueue.class);
		DataQueue north = new DataQueue();
		north.setName("north");
		north.setType("MQTT");
		DataQueue south = new DataQueue();
		south.setName("south");
		south.setType("AMQP");
		QueueObjectListData queues = new QueueObjectListData();
		queues.setObjectList(List.of(north, south));
		// ids follows the order of the add answer, so ids.get(0) is north and ids.get(1) is south
		// only if the service answers in request order.
		List<String> ids = map(service.addQueue(token, queues).getObjectList(), DataQueue::getId);
		assertTrue(map(service.getAllQueues(token), DataQueue::getId).containsAll(ids));
		// The queue lookup wraps its object in getObjectData(), unlike the OPC UA, OPC classic,
		// Modbus RTU and Modbus device lookups below, which return the object directly.
		assertEquals("AMQP", service.getQueueDetailsById(token, ids.get(1)).getObjectData().getType());
		// The remove call must echo back exactly the ids it removed, here a single one.
		assertEquals(List.of(ids.get(0)), service.removeQueueData(token, delete(ids.get(0))).getIds());
		assertFalse(map(service.getAllQueues(token), DataQueue::getId).contains(ids.get(0)));
		// A lookup by the removed id must fail with 404 rather than return an empty object.
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.getQueueDetailsById(token, ids.get(0)));
	}

	@Test
	void opcUaServers() throws Exception {
		IPubSubServiceOpcUAServer service = context.getBean(IPubSubServiceOpcUAServer.class);
		OpcUAServerListData servers = new OpcUAServerListData();
		servers.setObjectList(List.of(opcUaServer("press", "opc.tcp://press:4840"), opcUaServer("oven", "opc.tcp://oven:4840")));
		// added holds the objects as the service returned them, with the ids it assigned, so they
		// can be sent straight back in an update.
		List<OpcUAServer> added = service.addOpcUAServer(token, servers).getObjectList();
		assertTrue(map(service.getAllOpcUAServers(token), OpcUAServer::getId).containsAll(map(added, OpcUAServer::getId)));
		// The same list wrapper is reused for the update, now holding only the second server with
		// its new security mode.
		added.get(1).setSecurityMode("SignAndEncrypt");
		servers.setObjectList(List.of(added.get(1)));
		assertEquals("SignAndEncrypt", service.updateOpcUAServer(token, servers).getBody().getObjectList().get(0).getSecurityMode());
		// A fresh read by id must show the new mode, so the update has to be stored and not only
		// echoed.
		assertEquals("SignAndEncrypt", service.getOpcUAServerDetailsById(token, added.get(1).getId()).getSecurityMode());
		service.removeOpcUAServer(token, delete(added.get(0).getId()));
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.getOpcUAServerDetailsById(token, added.get(0).getId()));
		// The removed first server is sent as an update, and the update must fail with 404 instead
		// of recreating it.
		servers.setObjectList(List.of(added.get(0)));
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.updateOpcUAServer(token, servers));
	}

	/**
	 * Fills the security fields with None, None and Anonymous. DiscoveryBrowseTest expects
	 * discovery to report securityMode None back for a server made here.
	 */
	static OpcUAServer opcUaServer(String name, String url) {
		OpcUAServer server = new OpcUAServer();
		server.setName(name);
		server.setUrl(url);
		server.setSecurityMode("None");
		server.setSecurityPolicy("None");
		server.setUserIdentityType("Anonymous");
		return server;
	}

	@Test
	void opcClassicServers() throws Exception {
		IPubSubServiceOpcClasssicServer service = context.getBean(IPubSubServiceOpcClasssicServer.class);
		OpcClassicServerObjectListData servers = new OpcClassicServerObjectListData();
		servers.setObjectList(List.of(opcClassicServer("mill", "opcda://mill/Sim.1"), opcClassicServer("saw", "opcda://saw/Sim.1")));
		List<OpcClassicServer> added = service.addOpcclassicServer(token, servers).getObjectList();
		assertTrue(map(service.getAllOpcClassicServers(token), OpcClassicServer::getId).containsAll(map(added, OpcClassicServer::getId)));
		// Renaming the first server and reading it by id checks that the rename is stored under
		// the same id.
		added.get(0).setName("mill-2");
		servers.setObjectList(List.of(added.get(0)));
		assertEquals("mill-2", service.updateOpcClassicServer(token, servers).getBody().getObjectList().get(0).getName());
		assertEquals("mill-2", service.getOpcclassicServerDetailsById(token, added.get(0).getId()).getName());
		service.removeOpcClassicServer(token, delete(added.get(1).getId()));
		assertFalse(map(service.getAllOpcClassicServers(token), OpcClassicServer::getId).contains(added.get(1).getId()));
	}

	/**
	 * Only name and URL are set, and DiscoveryBrowseTest also seeds its classic server through
	 * this helper.
	 */
	static OpcClassicServer opcClassicServer(String name, String url) {
		OpcClassicServer server = new OpcClassicServer();
		server.setName(name);
		server.setUrl(url);
		return server;
	}

	@Test
	void modbusTcpChannels() throws Exception {
		IPubSubServiceModbusTCPChannel service = context.getBean(IPubSubServiceModbusTCPChannel.class);
		ModbusTCPChannelsListData channels = new ModbusTCPChannelsListData();
		// The ports differ only to tell the channels apart; the update below moves the first
		// channel from 502 to 1502.
		channels.setObjectList(List.of(tcpChannel("tcp-a", 502), tcpChannel("tcp-b", 503)));
		List<ModbusTCPChannels> added = service.addModbusTCPChannel(token, channels).getObjectList();
		assertTrue(map(service.getAllModbusTCPChannels(token), ModbusTCPChannels::getId).containsAll(map(added, ModbusTCPChannels::getId)));
		added.get(0).setPort(1502);
		channels.setObjectList(List.of(added.get(0)));
		assertEquals(1502, service.updateModBusTcpChannel(token, channels).getBody().getObjectList().get(0).getPort());
		assertEquals(1502, service.getModBusTcpChannelDetailsById(token, added.get(0).getId()).getPort());
		service.removeModbusTCPChannelData(token, delete(added.get(1).getId()));
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.getModBusTcpChannelDetailsById(token, added.get(1).getId()));
	}

	static ModbusTCPChannels tcpChannel(String name, int port) {
		ModbusTCPChannels channel = new ModbusTCPChannels();
		channel.setName(name);
		channel.setIpAddress("127.0.0.1");
		channel.setPort(port);
		return channel;
	}

	@Test
	void modbusRtuChannels() throws Exception {
		IPubSubServiceModbusRTUChannels service = context.getBean(IPubSubServiceModbusRTUChannels.class);
		ModbusRTUChannels com1 = new ModbusRTUChannels();
		com1.setName("rtu-1");
		com1.setComPort("COM1");
		// Only rtu-1 sets a baud rate. rtu-2 gets 19200 in the update, and its COM2 port must
		// survive because the whole added object is sent back.
		com1.setBaudRate(9600);
		ModbusRTUChannels com2 = new ModbusRTUChannels();
		com2.setName("rtu-2");
		com2.setComPort("COM2");
		ModbusRTUChannelsListData channels = new ModbusRTUChannelsListData();
		channels.setObjectList(List.of(com1, com2));
		List<ModbusRTUChannels> added = service.addModbusRTUChannels(token, channels).getObjectList();
		// The RTU listing returns a list wrapper, so getObjectList() is needed here, unlike the
		// queue or OPC UA listings that return lists directly.
		assertTrue(map(service.getAllModbusRtuChannels(token).getObjectList(), ModbusRTUChannels::getId).containsAll(map(added, ModbusRTUChannels::getId)));
		added.get(1).setBaudRate(19200);
		channels.setObjectList(List.of(added.get(1)));
		// The RTU update answer is read directly, without the getBody() step the other updates
		// need.
		assertEquals(19200, service.updateModbusRTUChannels(token, channels).getObjectList().get(0).getBaudRate());
		assertEquals("COM2", service.getModbusRTUChannelsDetailsById(token, added.get(1).getId()).getComPort());
		service.removeModbusRTUChannelsData(token, delete(added.get(0).getId()));
		assertFalse(map(service.getAllModbusRtuChannels(token).getObjectList(), ModbusRTUChannels::getId).contains(added.get(0).getId()));
	}

	@Test
	void modbusDevices() throws Exception {
		IPubSubServiceModbusDevices service = context.getBean(IPubSubServiceModbusDevices.class);
		ModbusDeviceObjectListData devices = new ModbusDeviceObjectListData();
		// Both devices name channel tcp-a only as a string, and nothing in this test ties it to
		// the channel made in modbusTcpChannels.
		devices.setObjectList(List.of(device("pump", "tcp-a"), device("valve", "tcp-a")));
		List<ModbusDevice> added = service.addModbusDevice(token, devices).getObjectList();
		assertTrue(map(service.getAllModbusDevice(token), ModbusDevice::getId).containsAll(map(added, ModbusDevice::getId)));
		added.get(0).setAddress(17);
		devices.setObjectList(List.of(added.get(0)));
		assertEquals(17, service.updateModbusDevice(token, devices).getBody().getObjectList().get(0).getAddress());
		assertEquals(17, service.getModBusDeviceDetailsById(token, added.get(0).getId()).getAddress());
		service.removeModbusData(token, delete(added.get(1).getId()));
		assertThrows(HttpClientErrorException.NotFound.class, () -> service.getModBusDeviceDetailsById(token, added.get(1).getId()));
		// With opc.pubsub.url unset, devices and OPC UA servers go to the bridge that gives the token.
		try (AnnotationConfigApplicationContext unset = new AnnotationConfigApplicationContext("com.galrivio.ut.pubsub")) {
			// A new context scanning the package builds its own beans, and try-with-resources
			// closes it. Both service beans must hold the same pubsubUrl field as the
			// authentication bean.
			String url = unset.getBean(PubSubBridgeAuthentication.class).pubsubUrl;
			assertEquals(url, unset.getBean(PubSubServiceModbusDevices.class).pubsubUrl);
			assertEquals(url, unset.getBean(PubSubServiceOpcUAServer.class).pubsubUrl);
		}
	}

	static ModbusDevice device(String name, String channelName) {
		ModbusDevice device = new ModbusDevice();
		device.setName(name);
		device.setChannelName(channelName);
		return device;
	}

	@Test
	void modbusTags() throws Exception {
		IPubSubServiceModbusTag service = context.getBean(IPubSubServiceModbusTag.class);
		ModbusTag speed = new ModbusTag();
		speed.setName("speed");
		// The two tags point at different device ids, so the lookup by device-42 must return load
		// alone.
		speed.setModbusDeviceId("device-41");
		ModbusTag load = new ModbusTag();
		load.setName("load");
		load.setModbusDeviceId("device-42");
		ModbusTagObjectListData tags = new ModbusTagObjectListData();
		tags.setObjectList(List.of(speed, load));
		List<String> ids = map(service.addModbusTag(token, tags).getObjectList(), ModbusTag::getId);
		assertTrue(map(service.getAllModbusTag(token).getObjectList(), ModbusTag::getId).containsAll(ids));
		assertEquals(List.of("load"), map(service.getModbusTagDetailsByModBusDeviceId(token, "device-42"), ModbusTag::getName));
		service.removeModbusTagData(token, delete(ids.get(1)));
		// After load is removed, the lookup by device-42 must give an empty list, not a 404.
		assertEquals(List.of(), service.getModbusTagDetailsByModBusDeviceId(token, "device-42"));
	}

	@Test
	void dataSetItems() throws Exception {
		IPubSubServiceDataSetItems service = context.getBean(IPubSubServiceDataSetItems.class);
		DataSetItem temperature = new DataSetItem();
		// Both items share data set id set-51, so the lookup at the end selects them together
		// until one is removed.
		temperature.setDataSetId("set-51");
		temperature.setPublisherTag("ns=2;s=Temperature");
		DataSetItem pressure = new DataSetItem();
		pressure.setDataSetId("set-51");
		pressure.setPublisherTag("ns=2;s=Pressure");
		DataSetItemsListData items = new DataSetItemsListData();
		items.setObjectList(List.of(temperature, pressure));
		List<DataSetItem> added = service.addDataSetItems(token, items).getObjectList();
		assertTrue(map(service.getAllDatasetItem(token), DataSetItem::getId).containsAll(map(added, DataSetItem::getId)));
		// Only the subscriber tag is changed. The rest of the added object, including its id, goes
		// back unchanged so that the update can find it.
		added.get(0).setSubscriberTag("temperature");
		items.setObjectList(List.of(added.get(0)));
		assertEquals("temperature", service.updateDataSetItem(token, items).getBody().getObjectList().get(0).getSubscriberTag());
		service.removeDataSetItems(token, delete(added.get(1).getId()));
		List<DataSetItem> left = service.getDataSetItemsByDataSetId(token, "set-51").getObjectList();
		// Only the updated temperature item may remain, and since this reads fresh from the
		// service, its subscriber tag also shows that the update was stored.
		assertEquals(List.of("temperature"), map(left, DataSetItem::getSubscriberTag));
	}
}
