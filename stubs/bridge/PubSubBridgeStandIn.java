/*
 * A plain stand-in of the PubSub bridge, for the tests and the README's example; it is not the
 * bridge. The real bridge commands OPC servers, Modbus devices and brokers; this one commands
 * nothing. It keeps what it is sent in memory and answers from that, under /api/pubsub/v1 over
 * HTTPS on 127.0.0.1, with a self-signed certificate that keytool makes at its start, and it
 * issues tokens to the one user name and secret key it is given.
 */
package bridge;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PubSubBridgeStandIn implements HttpHandler {
	public static final String BASE = "/api/pubsub/v1";
	private static final ObjectMapper JSON = new ObjectMapper();
	private static final Set<String> COLLECTIONS = Set.of("queues", "opcuaservers", "opcclassicservers",
			"modbustcpchannels", "modbusrtuchannels", "modbusdevices", "modbustags", "datasetitems", "datasets");
	/** The sub-paths that list a collection's objects by one field. */
	private static final Map<String, String> FILTERS = Map.of("withdatasetid", "dataSetId",
			"withmodbusDeviceId", "modbusDeviceId", "withname", "name");

	private final String userName;
	private final String secretKey;
	private final Set<String> tokens = new HashSet<>();
	private final Map<String, Map<String, ObjectNode>> collections = new LinkedHashMap<>();
	private final Map<String, byte[]> trusted = new LinkedHashMap<>();
	private final Map<String, byte[]> discovery = new LinkedHashMap<>();
	private final Map<String, byte[]> rejected = new LinkedHashMap<>();
	private int lastId;
	private String openConfiguration;
	private String bridgeState = "started";
	private HttpsServer server;

	private PubSubBridgeStandIn(String userName, String secretKey) {
		this.userName = userName;
		this.secretKey = secretKey;
		COLLECTIONS.forEach(name -> collections.put(name, new LinkedHashMap<>()));
	}

	/** Arguments: port (3001), user name (admin), secret key (secret). */
	public static void main(String[] args) throws Exception {
		PubSubBridgeStandIn bridge = start(args.length > 0 ? Integer.parseInt(args[0]) : 3001,
				args.length > 1 ? args[1] : "admin", args.length > 2 ? args[2] : "secret");
		System.out.println("PubSub bridge stand-in on https://127.0.0.1:" + bridge.port() + BASE);
	}

	/** Starts a stand-in on 127.0.0.1; port 0 takes a free port. */
	public static PubSubBridgeStandIn start(int port, String userName, String secretKey) throws Exception {
		PubSubBridgeStandIn bridge = new PubSubBridgeStandIn(userName, secretKey);
		bridge.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		bridge.server.setHttpsConfigurator(new HttpsConfigurator(selfSignedContext()));
		bridge.server.createContext(BASE, bridge);
		bridge.server.setExecutor(Executors.newCachedThreadPool());
		bridge.server.start();
		return bridge;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	private static SSLContext selfSignedContext() throws Exception {
		File dir = Files.createTempDirectory("bridge").toFile();
		File store = new File(dir, "bridge.p12");
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "bridge", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
				"-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "standin")
				.inheritIO().start();
		if (keytool.waitFor() != 0) {
			throw new IllegalStateException("keytool could not make the certificate");
		}
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store)) {
			keyStore.load(in, "standin".toCharArray());
		}
		store.delete();
		dir.delete();
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, "standin".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	/** An answer with an HTTP status other than 200. */
	private static class Refused extends RuntimeException {
		final int status;

		Refused(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Object answer;
		int status = 200;
		try {
			String[] path = exchange.getRequestURI().getPath().substring(BASE.length()).split("/");
			byte[] body = exchange.getRequestBody().readAllBytes();
			String authorization = exchange.getRequestHeaders().getFirst("Authorization");
			synchronized (this) {
				if (path.length == 2 && path[1].equals("authentication")) {
					answer = authenticate(JSON.readTree(body));
				} else if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
					throw new Refused(401, "no valid token");
				} else {
					answer = route(exchange.getRequestMethod(), path, body, exchange.getRequestHeaders().getFirst("Content-Type"));
				}
			}
		} catch (Refused refused) {
			status = refused.status;
			answer = refused.getMessage();
		}
		boolean text = answer instanceof String;
		byte[] bytes = text ? ((String) answer).getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", text ? "text/plain;charset=UTF-8" : "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private Object authenticate(JsonNode user) {
		if (!userName.equals(user.path("userName").asText()) || !secretKey.equals(user.path("secretKey").asText())) {
			throw new Refused(401, "wrong user name or secret key");
		}
		String token = UUID.randomUUID().toString();
		tokens.add(token);
		return JSON.createObjectNode().put("token", token);
	}

	private Object route(String method, String[] path, byte[] body, String contentType) throws IOException {
		String call = method + " " + String.join("/", List.of(path).subList(1, Math.min(path.length, 3)));
		if (path.length > 1 && COLLECTIONS.contains(path[1])) {
			return collection(method, path, body.length == 0 ? null : JSON.readTree(body));
		}
		switch (call) {
		case "GET discovery/opcuaservers":
		case "GET discovery/opcclassicdaservers":
			return JSON.createObjectNode().set("objectData", discover(path[2].equals("opcuaservers"), path[3]));
		case "POST browse/opcuaserver":
			return browse("opcuaservers", JSON.readTree(body).path("url").asText());
		case "POST browse/opcclassicdaserver":
			return browse("opcclassicservers", JSON.readTree(body).path("url").asText());
		case "POST certificate/uploadtrustedcertificate":
			return upload(trusted, body, contentType);
		case "POST certificate/trusteddiscoverycertificate":
			return upload(discovery, body, contentType);
		case "GET certificate/trustedcertificates":
			return List.copyOf(trusted.keySet());
		case "GET certificate/trusteddiscoverycertificate":
			return List.copyOf(discovery.keySet());
		case "GET certificate/rejectedcertificates":
			return List.copyOf(rejected.keySet());
		case "POST certificate/rejectcertificate":
			return move(trusted, rejected, JSON.readTree(body));
		case "POST certificate/trustcertificate":
			return move(rejected, trusted, JSON.readTree(body));
		case "DELETE certificate/trustedcertificate":
			return move(trusted, null, JSON.readTree(body));
		case "POST bridgeconfiguration/start":
			openConfiguration = String.valueOf(++lastId);
			return openConfiguration;
		case "POST bridgeconfiguration/commit":
			String id = JSON.readTree(body).path("configurationId").asText();
			if (openConfiguration == null || !openConfiguration.equals(id)) {
				throw new Refused(409, "no open configuration " + id);
			}
			openConfiguration = null;
			return id;
		case "POST bridge/stop":
			bridgeState = "stopped";
			return bridgeState;
		case "POST bridge/start":
			bridgeState = "started";
			return bridgeState;
		default:
			throw new Refused(404, "no such call: " + call);
		}
	}

	private Object collection(String method, String[] path, JsonNode body) {
		Map<String, ObjectNode> stored = collections.get(path[1]);
		ArrayNode answer = JSON.createArrayNode();
		if (path.length == 4 && method.equals("GET") && FILTERS.containsKey(path[2])) {
			stored.values().stream().filter(o -> path[3].equals(o.path(FILTERS.get(path[2])).asText())).forEach(answer::add);
			return JSON.createObjectNode().set("objectList", answer);
		}
		if (path.length == 3 && method.equals("GET")) {
			if (!stored.containsKey(path[2])) {
				throw new Refused(404, "no " + path[1] + " with id " + path[2]);
			}
			return JSON.createObjectNode().set("objectData", stored.get(path[2]));
		}
		switch (path.length == 2 ? method : "") {
		case "GET":
			answer.addAll(stored.values());
			break;
		case "POST":
			for (JsonNode object : body.path("objectList")) {
				ObjectNode copy = ((ObjectNode) object).deepCopy().put("id", String.valueOf(++lastId));
				stored.put(copy.get("id").asText(), copy);
				answer.add(copy);
			}
			break;
		case "PUT":
			for (JsonNode object : body.path("objectList")) {
				if (!stored.containsKey(object.path("id").asText())) {
					throw new Refused(404, "no " + path[1] + " with id " + object.path("id").asText());
				}
			}
			for (JsonNode object : body.path("objectList")) {
				stored.put(object.path("id").asText(), (ObjectNode) object);
				answer.add(object);
			}
			break;
		case "DELETE":
			body.path("ids").forEach(id -> stored.remove(id.asText()));
			return body;
		default:
			throw new Refused(404, "no such call on " + path[1]);
		}
		return JSON.createObjectNode().set("objectList", answer);
	}

	private ArrayNode discover(boolean opcUa, String host) {
		ArrayNode found = JSON.createArrayNode();
		for (ObjectNode server : collections.get(opcUa ? "opcuaservers" : "opcclassicservers").values()) {
			if (!host.equalsIgnoreCase(URI.create(server.path("url").asText()).getHost())) {
				continue;
			}
			ObjectNode entry = found.addObject().put("url", server.path("url").asText());
			if (opcUa) {
				entry.putArray("supportedSecurityModes").add(server.path("securityMode").asText());
				entry.putArray("supportedSecurityPolicies").add(server.path("securityPolicy").asText());
				entry.putArray("supportedUserIdentityTypes").add(server.path("userIdentityType").asText());
			} else {
				entry.put("name", server.path("name").asText());
			}
		}
		return found;
	}

	private ArrayNode browse(String servers, String url) {
		if (collections.get(servers).values().stream().noneMatch(s -> url.equals(s.path("url").asText()))) {
			throw new Refused(404, "no server at " + url);
		}
		ArrayNode tags = JSON.createArrayNode();
		collections.get("datasetitems").values().stream().filter(i -> url.equals(i.path("publisherUrl").asText()))
				.forEach(i -> tags.add(i.path("publisherTag").asText()));
		return tags;
	}

	/** Keeps each file of a multipart/form-data body under its file name. */
	private List<String> upload(Map<String, byte[]> certificates, byte[] body, String contentType) {
		String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
			int name = part.indexOf("filename=\"");
			int content = part.indexOf("\r\n\r\n");
			if (name >= 0 && content >= 0) {
				certificates.put(part.substring(name + 10, part.indexOf('"', name + 10)),
						part.substring(content + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
			}
		}
		return List.copyOf(certificates.keySet());
	}

	private JsonNode move(Map<String, byte[]> from, Map<String, byte[]> to, JsonNode certificate) {
		byte[] file = from.remove(certificate.path("name").asText());
		if (file == null) {
			throw new Refused(404, "no certificate " + certificate.path("name").asText());
		}
		if (to != null) {
			to.put(certificate.path("name").asText(), file);
		}
		return certificate;
	}
}
