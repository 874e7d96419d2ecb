/*
 * Gathers the string constants the service shares: REST endpoint paths, the pieces of the bearer
 * Authorization header, transport and publisher type labels, short keys such as opcuaServers or
 * modbusTags, and user-facing validation and failure messages. Every field in an interface is
 * implicitly public, static and final, so the modifiers written here add nothing. Each value is a
 * compile-time constant that the Java compiler copies into every class that reads it, so after
 * editing a value every using class must be recompiled, not just this one.
 */
package com.galrivio.ut.pubsub.nameconstants;

public interface ApiPathConsatants {

	/**
	 * Endpoint paths begin with a slash so they can be appended straight to a base URL; the few
	 * entries without one, such as FILE, are not paths.
	 */
	public final static String AUTHENTICATION_URL = "/authentication";
	public final static String QUEUE_API_URL = "/queues";
	/**
	 * Ends in a space so that BEARER plus a token gives a value such as "Bearer abc" for the
	 * header named by AUTHORIZATION.
	 */
	public final static String BEARER = "Bearer ";
	public final static String AUTHORIZATION = "Authorization";
	public final static String DATA_SET_ITEMS_URL = "/datasetitems";
	public final static String OPC_UA_SERVER_URL = "/opcuaservers";
	public final static String MOD_BUS_DEVICE_URL = "/modbusdevices";
	public final static String DATA_SET = "/datasets";
	public final static String MOD_BUS_TCP_CHANNELS = "/modbustcpchannels";
	public final static String MOD_BUS_RTU_CHANNELS = "/modbusrtuchannels";
	public final static String MOD_BUS_DEVICE_DEFAULT_VALUE = "/modbusdevicedefaultvalues";
	public final static String OPC_CLASSIC_SERVER = "/opcclassicservers";
	public final static String MOD_BUS_TAG = "/modbustags";
	public final static String DISCOVERY_OPC_UA_SERVER_URL = "/discovery/opcuaservers";
	public final static String DISCOVERY_OPC_CLASSIC_SERVER_URL = "/discovery/opcclassicdaservers";
	/**
	 * The withdatasetid and withmodbusDeviceId paths extend the base collection paths above; the
	 * latter keeps an uppercase D, and URL paths are case-sensitive, so its spelling must match
	 * the server exactly.
	 */
	public final static String DATA_SET_ITEM_WITH_DATA_SET_ID_URL = "/datasetitems/withdatasetid";
	public final static String MOD_BUS_TAG_WITH_MOD_BUS_DEVICE_ID_URL = "/modbustags/withmodbusDeviceId";
	public final static String DATA_SET_WITH_NAME_URL = "/datasets/withname";
	public final static String BRIDGE_CONFIGURATION_START_URL = "/bridgeconfiguration/start";
	public final static String BRIDGE_CONFIGURATION_COMMIT_URL = "/bridgeconfiguration/commit";

	public final static String BRIDGE_STOP_URL = "/bridge/stop";
	public final static String BRIDGE_START_URL = "/bridge/start";
	public final static String BROWSE_OPC_UA_SERVER = "/browse/opcuaserver";
	public final static String BROWSE_OPC_CLASSIC_SERVER = "/browse/opcclassicdaserver";
	/**
	 * FORM_DATA matches the form-data disposition type used in multipart/form-data bodies; FILE
	 * likewise has no slash and is a bare word rather than a path.
	 */
	public final static String FILE = "files";
	public final static String FORM_DATA = "form-data";
	/**
	 * Each transport label is paired with a lowercase pubsub-...-json name; the label casing
	 * differs per transport, MQTT and AMQP in capitals but InMemory in camel case, and must be
	 * copied exactly wherever values are compared as strings.
	 */
	public static final String MQTT = "MQTT";
	public static final String PUBSUB_MQTT_JSON = "pubsub-mqtt-json";
	public static final String AMQP = "AMQP";
	public static final String PUBSUB_AMQP_JSON = "pubsub-amqp-json";
	public static final String INMEMORY = "InMemory";
	public static final String PUBSUB_INMEMORY_JSON = "pubsub-inmemory-json";
	public static final String DISABLED = "Disabled";
	/**
	 * These display labels carry spaces and mixed case, unlike the upper-case TAG_ values further
	 * down, so the two sets are not interchangeable in string comparisons.
	 */
	public static final String OPC_CLASSIC_SER_VER = "OPC Classic Server";
	public static final String OPC_UA_SERVER = "OPC UA Server";
	public static final String MOD_BUS_TCP_CHANNEL = "ModbusTCPChannel";
	public static final String MOD_BUS_RTU_CHANNEL = "ModbusRTUChannel";
	public static final String MOD_BUS_DEVICE = "Modbus Device";
	public static final String ANONYMOUS = "Anonymous";
	public static final String DA = "DA";
	public static final String FILE_NAME = "PubSub";

	/**
	 * Lower camel-case keys such as opcuaServers; ERROR_OPC_UA_SERVER and the two messages after
	 * it splice these same values into their text.
	 */
	public final static String OPCUASERVER = "opcuaServers";
	public final static String OPCCLASSICSERVER = "opcClassicServers";
	public final static String TAGMAPPING = "tagMappings";
	public final static String TAGMAPPINGSUCESS = "tagmappingsuccess";
	public final static String QUEUE = "broker";
	public final static String DATASET = "DataSet";
	public final static String MODBUSDEVICE = "modbusDevices";
	public final static String MODBUSRTUCHANNEL = "modbusRTUChannels";
	public final static String MODBUSTCPCHANNEL = "modbusTCPChannels";
	/**
	 * MODBUSDEVICESUCESS, modbusDevices_400 and modbusTags_400 are distinct keys built from the
	 * base names; any lookup matches them as exact strings, spelling included.
	 */
	public final static String MODBUSDEVICESUCESS = "MODBUSDEVICESUCESS";
	public final static String MODBUSDEVICE_400 = "modbusDevices_400";
	public final static String MODBUSTAG = "modbusTags";
	public final static String MODBUSTAG_400 = "modbusTags_400";
	/**
	 * These upper-case values are the same words the messages below list as the allowed publisher
	 * and subscriber types, {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}.
	 */
	public final static String TAG_OPCUASERVER = "OPCUASERVER";
	public final static String TAG_OPCCLASSICSERVER = "OPCCLASSICSERVER";
	public final static String TAG_MODBUSDEVICE = "MODBUSDEVICE";
	public final static String ERROR = "Error";
	public final static String RTU_MODBUSDEVICE = "rtumodbusdevice";

	/**
	 * Messages below that end in a colon or in "is" are shaped as prefixes for the offending
	 * value, for example TAGMAPPING_PUBLISHERTAG followed by "ns=2;s=Temp" reads "Please provide
	 * valid publisherTag:ns=2;s=Temp", with no space added.
	 */
	public static final String ERRORMESSAGE = "Please Provide Valid DataIntegration Data.....";
	public static final String ERRORMESSAGE_REMOVE_OPCUASERVER = "error oocured while remove opcuaserver Data ";
	public static final String ERRORMESSAGE_REMOVE_OPCCLASSICSERVER = "error oocured while remove opcclassicserver Data ";
	/**
	 * Concatenation inserts nothing between the pieces, so any space between sentences has to be
	 * written inside a piece; as written, the text reads "cannot be empty.Value provided".
	 */
	public static final String TAGMAPPING_WITH_OPCUASERVER = "PublisherType cannot be empty." + "Value provided"
			+ " for PublisherType is incorrect. It " + "should be one of the values from "
			+ "{OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping publisherUrl,publisherTag ,publisherType and opcuaserver url:";
	public static final String TAGMAPPING_WITH_OPCCLASSICSERVER = "Value provided for PublisherType is incorrect."
			+ " It should be one of the values from {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping publisherType and opcclassicserver url:";
	public static final String TAGMAPPING_WITH_MODBUSDEVICE = "Please Provide appropraite tagmapping "
			+ "publisherUrl,publisherTag ,publisherType and modbusdevice name:";
	public static final String TAGMAPPING_WITH_MODBUSTAG = "Please Provide appropraite tagmapping publisherTag "
			+ " and modbustag name:";
	/**
	 * Holds the same words as ERROR_MODBUSDEVICE_SUBCRIBER_TAG below, except that the other one
	 * has two spaces before "and", so code comparing messages by text would treat them as
	 * different.
	 */
	public static final String TAGMAPPING_WITH_MODBUSTAG_SUBSCRIBER =
	"Please Provide appropraite tagmapping SubcriberTag"
			+" and modbustag name:";
public static final String ERROR_MODBUSDEVICE_SUBCRIBER_TAG ="Please Provide appropraite tagmapping SubcriberTag "
+ " and modbustag name:";
	public static final String ERRORMESSAGE_ADD_DATAQUEUE = "error oocured while adding DataQueue Data ";
	public static final String ERRORMESSAGE_ADD_DATASET = "error oocured while adding DataSet Data ";
	public static final String ERRORMESSAGE_ADD_DATASETITEMS = "error oocured while adding datasetitems Data ";
	public static final String ERRORMESSAGE_ADD_OPCCLASSICSERVER = "error oocured while adding opcclassicserver Data ";
	public static final String ERRORMESSAGE_ADD_OPCUASERVER = " error oocured while adding opcUaServer from pubsubservice  ";

	/**
	 * This text describes a step, sending a key to obtain a token, and holds no key itself.
	 */
	public static final String ERRORMESSAGE_FETCH_AUTHENTICATION = "sending the secreat key for getting the authentication token";
	public static final String ERRORMESSAGE_ADD_MODBUSRTUCHANNELS = "error occured while adding ModbusRtuChannel ";
	public static final String ERRORMESSAGE_ADD_MODBUSDEVICE_TCPCHANNELS = "error occured while adding ModbusDeviceWithTCP";
	public static final String ERRORMESSAGE_ADD_MODBUSDEVICE_RTUCHANNELS = "error occured while adding ModbusDeviceWithRTU";
	public static final String ERRORMESSAGE_ADD_MODBUS_TCPCHANNELS = "error occured while adding ModbusTcpChannel ";
	public static final String ERRORMESSAGE_ADD_MODBUS_TAG = "error occured while adding ModbusTag ";
	/**
	 * PUBLISHER_URL and SUBSCRIBER_URL end in a space so a URL can be appended directly, giving
	 * for example "PublisherUrl is X".
	 */
	public static final String PUBLISHER_URL = "PublisherUrl is ";
	public static final String SUBSCRIBER_URL = "SubscriberUrl is ";

	/**
	 * Starts with " ," because it is shaped as a suffix to follow identifying text;
	 * ERROR_VALUERANK, ERROR_PUBLISHERTAG and the SUBCRIBER_TAG messages near the end follow the
	 * same leading-comma pattern.
	 */
	public static final String ERROR_DATATYPE = " ,For This DataType cannot be empty.," + "Value provided for DataType"
			+ " is incorrect. It should be one of the " + "values from { Int16, Int32, Int64, "
			+ "UInt16, UInt32, UInt64, BooleanArray," + " ShortArray, UShortArray,"
			+ " IntArray, UIntArray, LongArray, " + "ULongArray, FloatArray, DoubleArray, "
			+ "StringArray, Boolean, Float, Double, String }.";
	/**
	 * The six ranks -3 through 2 appear here only as text, so if the accepted set of ranks
	 * changes, this message has to be edited by hand to stay in step.
	 */
	public static final String ERROR_VALUERANK = " ,Value provided for ValueRank is incorrect."
			+ " It should be one of the values from { 0, 1, 2, -3, -2, -1 }";
	public static final String ERROR_MODBUSNAME = "Name Cannot be empty";
	public static final String ERROR_MODBUSDEVICE_SUBCRIBER = "Please Provide appropraite tagmapping Values "
			+ "For subscriberTag" + ",subscriberUrl and subscriberType in modbusdevice";
	public static final String ERROR_MODBUSDEVICE_SUBCRIBER_TYPE = "Value provided for SubscriberType is "
			+ "incorrect. It should be one of the values from "
			+ "{OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping Values For " + "subscriberType in modbusdevice";
	public static final String ERROR_OPCUASERVER_SUBCRIBER = "Please Provide appropraite tagmapping Values "
			+ "For subscriberTag" + ",subscriberUrl and subscriberType in opcuaserver";
	public static final String ERROR_OPCUASERVER_SUBCRIBER_TYPE = "Value provided for SubscriberType is"
			+ " incorrect. It should be one of the values from {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping Value For subscriberType in opcuaserver.";
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER = "Please Provide appropraite tagmapping Values "
			+ "For subscriberTag" + ",subscriberUrl and subscriberType in opcclassicserver";
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER_TYPE = "Value provided for SubscriberType is "
			+ "incorrect. It should be one of the values from"
			+ " {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping Values For " + "subscriberType in opcclassicserver";
	public static final String MESSAGE = "Data Added Successfully...";
	public static final String ERROR_PUBLISHERTAG = " ,For This PublisherNodeId cannot be empty.";
	public static final String ERROR_SUBCRIBERTAG = " SubcriberTag cannot be empty.";
	public static final String ERROR_CHANNEL_NAME = "ChannelName cannot be empty";
	/**
	 * The TCP and RTU variants differ only in the channel word, and both end in a colon ready for
	 * the mismatched name.
	 */
	public static final String ERROR_MODBUSDEVICE_CHANNEL_NAME_TCP = "Please Provide appropraite modbusdevice "
			+ "channel name and modbustcpchannel name," + "It should be match:";
	public static final String ERROR_MODBUSDEVICE_CHANNEL_NAME_RTU = "Please Provide appropraite modbusdevice "
			+ "channel name and modbusrtuchannel name," + "It should be match:";

	/**
	 * Built from OPCUASERVER, so it reads "Please provide Values For opcuaServers" and follows
	 * that key if it changes; it is still a compile-time constant because it joins only constants.
	 */
	public static final String ERROR_OPC_UA_SERVER = "Please provide Values For " + OPCUASERVER;
	public static final String ERROR_OPC_CLASSIC_SERVER = "Please provide Values For " + OPCCLASSICSERVER;
	public static final String ERROR_MODBUS_DEVICE = "Please provide Values For " + MODBUSDEVICE;
	public static final String TAGMAPPING_EMPTY_PUBLISHERTYPE = "publisherType cannot be Empty. It"
			+ " should be one of the values from " + "{OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping value " + "publisherType for publisherUrl is:";
	public static final String TAGMAPPING_EMPTY_PUBLISHERTYPE1 = "Value provided for publisherType is "
			+ "incorrect. It should be one of the values from " + "{OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping value " + "publisherType for publisherUrl is:";
	public static final String TAGMAPPING_PUBLISHERTAG = "Please provide valid publisherTag:";

	/**
	 * The certificate endpoints share the /certificate prefix; singular and plural forms such as
	 * trustcertificate and trustcertificates are separate paths.
	 */
	public final static String TRUSTED_DISCOVERY_CERTIFICATE = "/certificate/trusteddiscoverycertificate";
	public final static String TRUSTED_CERTIFICATE = "/certificate/uploadtrustedcertificate";
	public final static String DELETE_CERTIFICATE = "/certificate/trustedcertificate";
	public final static String TRUSTED_REJECT_CERTIFICATES = "/certificate/rejectedcertificates";
	public final static String TRUSTED_CERTIFICATES = "/certificate/trustedcertificates";
	public final static String TRUST_CERTIFICATES = "/certificate/trustcertificates";
	public final static String TRUST_CERTIFICATE = "/certificate/trustcertificate";
	public final static String REJECT_CERTIFICATE = "/certificate/rejectcertificate";

	public static final String TAGMAPPING_WITH_PUBLISHERURL = "Value provided for publisherUrl"
			+ " is incorrect.Please Provide appropraite"
			+ " tagmapping publisherUrl,for  publisherType is:";
	public static final String TAGMAPPING_WITH_PUBLISHERURL_EMPTY = "publisherUrl cannot be Empty.Please Provide "
			+ "appropraite tagmapping publisherUrl for publisherType is:";
	public static final String TAGMAPPING_WITH_SUBCRIBERURL = "SubscriberUrl is"
			+ " incorrect.Please Provide appropraite" + " tagmapping subcriberUrl for  subcriberUrl is:";
	public static final String TAGMAPPING_WITH_SUBCRIBERURL_EMPTY = "SubscriberUrl cannot be Empty."
			+ "Please Provide appropraite tagmapping " + "subcriberUrl for  subcriberType is:";
	public static final String TAGMAPPING_SUBCRIBERTYPE = "SubcriberType is incorrect. It should be"
			+ " one of the values from {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping value" + " SubcriberType for SubcriberUrl is:";
	public static final String TAGMAPPING_SUBCRIBERTYPE_EMPTY = "SubcriberType cannot be Empty. It"
			+ " should be one of the values from " + "{OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping value" + " SubcriberType for SubcriberUrl is:";
	public static final String TAGMAPPING_SUBCRIBERURL_EMPTY = "SubcriberUrl cannot be Empty."
			+ "Please Provide appropraite tagmapping value" + " SubscriberUrl for subscriberType is:";
	public static final String TAGMAPPING_SUBCRIBERURL = "SubcriberUrl is incorrect .Please Provide "
			+ "appropraite tagmapping value " + "SubscriberUrl for subscriberUrl is:";
	/**
	 * Holds the same text as TAGMAPPING_SUBCRIBERURL, even though its name refers to a tag.
	 */
	public static final String TAGMAPPING_SUBCRIBER_TAG = "SubcriberUrl is incorrect .Please Provide "
			+ "appropraite tagmapping value " + "SubscriberUrl for subscriberUrl is:";
	public static final String ERROR_OPCCLASSICSERVER_PUBLISHER = "Please Provide appropraite tagmapping "
			+ "Values For publisherTag" + ",publisherUrl and publisherType in opcclassicserver";
	public static final String ERROR_OPCCLASSICSERVER_PUBLISHER_TYPE = "Value provided for publisherType "
			+ "is incorrect. It should be one of the "
			+ "values from {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping " + "Values for publisherUrl is:";

	public static final String ERROR_OPCCLASSICSERVER_PUBLISHER_TYPE_EMPTY = "Value provided for publisherType "
			+ "cannot be Empty. It should be one of the "
			+ "values from {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping " + "Values for publisherUrl is:";
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER_TYPE_EMPTY = "Value provided for SubcriberType"
			+ " cannot be Empty. It should be one of the "
			+ "values from {OPCCLASSICSERVER,OPCUASERVER, MODBUSDEVICE}."
			+ "Please Provide appropraite tagmapping " + "Values for SubcriberUrl is:";
	/**
	 * The leading comma again marks a suffix; ERROR_OPCCLASSICSERVER_SUBCRIBER_TAG next to it
	 * differs only in saying "is incorrect" instead of "cannot be empty".
	 */
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER_TAG_EMPTY = ",SubscriberTag cannot be empty."
			+ " SubscriberUrl must contain a value since it is dependent on SubscriberType.";
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER_TAG = ",SubscriberTag is incorrect. "
			+ "SubscriberUrl must contain a value since it is dependent on SubscriberType.";
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER_URL = "SubscriberUrl cannot be Empty."
			+ "Please Provide appropraite tagmapping Values "
			+ "For subscriberUrl in opcclassicserver";
	public static final String ERROR_OPCCLASSICSERVER_SUBCRIBER_URL_EMPTY = ",SubscriberUrl is incorrect."
			+ "Please Provide appropraite tagmapping Values " + "For subscriberUrl in opcclassicserver";
}
