/*
 * Starts a Spring context over the client package, with the bridge URL from the first argument
 * placed in the opc.pubsub.url property. It gets one token from the authentication service and
 * uses it to add two OPC UA servers and one MQTT queue. It then lists all servers and queues and
 * prints every reply as JSON through Jackson. The property must be in place before refresh(), and
 * the token must exist before any service call, because every service call sends it.
 */
import com.fasterxml.jackson.databind.ObjectMapper;
import com.galrivio.ut.pubsub.common.AuthenticationTokenRequestBody;
import com.galrivio.ut.pubsub.dao.IPubSubBridgeAuthentication;
import com.galrivio.ut.pubsub.dao.IPubSubServiceOpcUAServer;
import com.galrivio.ut.pubsub.dao.IPubSubServiceQueue;
import com.galrivio.ut.pubsub.dto.DataQueue;
import com.galrivio.ut.pubsub.dto.OpcUAServer;
import com.galrivio.ut.pubsub.response.model.OpcUAServerListData;
import com.galrivio.ut.pubsub.response.model.QueueObjectListData;

import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The README's example: the host program's part. Arguments: the bridge's URL, user name, secret key.
 */
public class PubSubExample {
	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "https://127.0.0.1:3001/api/pubsub/v1";
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
		// addFirst puts this source ahead of the others, so its value overrides the default in
		// each service's @Value expression; beans get their values during refresh(), so this must
		// come before it.
		context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("example", Map.of("opc.pubsub.url", url)));
		// Scanning registers the @Service classes, which is how the getBean calls below find an
		// implementation for each interface.
		context.scan("com.galrivio.ut.pubsub");
		context.refresh();
		ObjectMapper json = new ObjectMapper();

		AuthenticationTokenRequestBody user = new AuthenticationTokenRequestBody();
		user.setUserName(args.length > 1 ? args[1] : "admin");
		user.setSecretKey(args.length > 2 ? args[2] : "secret");
		// The token is fetched once and reused for every later call in this run.
		String token = context.getBean(IPubSubBridgeAuthentication.class).getAuthenticationToken(user).getToken();

		IPubSubServiceOpcUAServer opcUaServers = context.getBean(IPubSubServiceOpcUAServer.class);
		OpcUAServerListData servers = new OpcUAServerListData();
		servers.setObjectList(List.of(opcUaServer("line1", "opc.tcp://127.0.0.1:4840"), opcUaServer("line2", "opc.tcp://127.0.0.1:4841")));
		// The bridge's reply to the add, with whatever it filled in, is turned back into a JSON
		// string for printing.
		System.out.println("added OPC UA servers: " + json.writeValueAsString(opcUaServers.addOpcUAServer(token, servers)));

		IPubSubServiceQueue queues = context.getBean(IPubSubServiceQueue.class);
		DataQueue queue = new DataQueue();
		queue.setName("plant");
		queue.setType("MQTT");
		queue.setUrl("mqtt://127.0.0.1:1883");
		QueueObjectListData queueList = new QueueObjectListData();
		queueList.setObjectList(List.of(queue));
		System.out.println("added queue: " + json.writeValueAsString(queues.addQueue(token, queueList)));

		System.out.println("OPC UA servers: " + json.writeValueAsString(opcUaServers.getAllOpcUAServers(token)));
		System.out.println("queues: " + json.writeValueAsString(queues.getAllQueues(token)));
		// Closing the context releases the beans it created.
		context.close();
	}

	/**
	 * Builds a server entry with security mode and policy "None" and an anonymous user identity,
	 * so no certificate or user credentials are sent for it.
	 */
	private static OpcUAServer opcUaServer(String name, String url) {
		OpcUAServer server = new OpcUAServer();
		server.setName(name);
		server.setUrl(url);
		server.setSecurityMode("None");
		server.setSecurityPolicy("None");
		server.setUserIdentityType("Anonymous");
		return server;
	}
}
