/*
 * Stand-in for the wall installation (the artwork the app catches animals from and releases them back to),
 * talking MQTT through the broker stand-in with its own paho client.
 * - Publishes, every 250 ms, one message per animal on the wall on prod/wall/character/positions (QoS0):
 *   {"animalID":"a001","uniqueID":"a001-1","position":{"x":200,"y":300}}
 * - Answers each request on prod/wall/cnr/req on prod/wall/cnr/res/<deviceID of the request> (QoS1):
 *   {"deviceID":…,"method":"catch"|"release","result":{"animalID":…,"uniqueID":…,"success":…}}
 *   with the ids of the request. A catch succeeds when that animal (animalID + uniqueID) is on the wall, which
 *   it then leaves; a release of a known animal succeeds and puts it on the wall at the request's position.
 * - Takes focus requests: any message with a "focusRect" object, on any topic, is recorded.
 * - setSilent(true): requests are recorded but not answered (the app's idle timeout).
 */
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Wall implements MqttCallback {
    public static final String REQUEST_TOPIC = "prod/wall/cnr/req";
    public static final String RESPONSE_TOPIC = "prod/wall/cnr/res/";
    public static final String POSITIONS_TOPIC = "prod/wall/character/positions";

    private final List<String> animalIds;
    /** uniqueID → the position message of that animal on the wall. Used on the wall's own thread only. */
    private final Map<String, JsonObject> onWall = new LinkedHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> focusRequests = new CopyOnWriteArrayList<>();
    private volatile boolean silent;
    private MqttClient client;
    private ScheduledExecutorService thread;

    Wall(List<String> animalIds) {
        this.animalIds = animalIds;
    }

    /** Connects to the broker (started first) and puts every animal of the data file on the wall. */
    public synchronized void start() throws MqttException {
        if (client == null) {
            thread = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "wall stand-in");
                t.setDaemon(true);
                return t;
            });
            client = new MqttClient(Broker.WALL_URI, "wall-stand-in", new MemoryPersistence());
            client.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            client.connect(options);
            client.subscribe("#", 1);
            thread.scheduleAtFixedRate(this::publishPositions, 0, 250, TimeUnit.MILLISECONDS);
        }
        thread.execute(() -> {
            onWall.clear();
            for (int i = 0; i < animalIds.size(); i++) {
                JsonObject position = new JsonObject();
                position.addProperty("x", 200 * (i + 1));
                position.addProperty("y", 300);
                putOnWall(animalIds.get(i), animalIds.get(i) + "-1", position);
            }
        });
        silent = false;
        requests.clear();
        focusRequests.clear();
    }

    public synchronized void stop() {
        if (client == null) return;
        thread.shutdownNow();
        try {
            client.disconnect(2000);
        } catch (MqttException ignored) {
            // the broker may be gone already
        }
        try {
            client.close(true);
        } catch (MqttException ignored) {
            // closed anyway
        }
        client = null;
    }

    /** While silent the wall answers no request (positions go on). */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** The catch/release requests received on prod/wall/cnr/req (raw JSON), oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The focus requests received (raw JSON), oldest first. */
    public List<String> focusRequests() {
        return new ArrayList<>(focusRequests);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String text = new String(message.getPayload(), StandardCharsets.UTF_8);
        if (topic.equals(POSITIONS_TOPIC) || topic.startsWith(RESPONSE_TOPIC)) return;
        JsonObject json;
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonObject()) return;
            json = parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            System.err.println("wall stand-in: not JSON on " + topic + ": " + text);
            return;
        }
        if (json.has("focusRect")) {
            focusRequests.add(text);
        } else if (topic.equals(REQUEST_TOPIC)) {
            requests.add(text);
            if (!silent) thread.execute(() -> answer(json));
        }
    }

    private void answer(JsonObject request) {
        JsonObject animal = animalOf(request);
        if (animal == null || !request.has("deviceID") || !request.has("method")) {
            System.err.println("wall stand-in: request without deviceID/method/animalID/uniqueID: " + request);
            return;
        }
        String method = request.get("method").getAsString();
        String animalId = animal.get("animalID").getAsString();
        String uniqueId = animal.get("uniqueID").getAsString();
        boolean success;
        if (method.equals("catch")) {
            JsonObject seen = onWall.get(uniqueId);
            success = seen != null && seen.get("animalID").getAsString().equals(animalId);
            if (success) onWall.remove(uniqueId);
        } else if (method.equals("release")) {
            success = animalIds.contains(animalId);
            if (success) putOnWall(animalId, uniqueId, animal.get("position"));
        } else {
            System.err.println("wall stand-in: unknown method: " + request);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("animalID", animalId);
        result.addProperty("uniqueID", uniqueId);
        result.addProperty("success", success);
        JsonObject response = new JsonObject();
        response.add("deviceID", request.get("deviceID"));
        response.addProperty("method", method);
        response.add("result", result);
        publish(RESPONSE_TOPIC + request.get("deviceID").getAsString(), response, 1);
    }

    /** The object holding animalID and uniqueID: the request itself or one of its members (the payload). */
    private static JsonObject animalOf(JsonObject request) {
        if (request.has("animalID") && request.has("uniqueID")) return request;
        for (Map.Entry<String, JsonElement> member : request.entrySet()) {
            JsonElement value = member.getValue();
            if (value.isJsonObject() && value.getAsJsonObject().has("animalID") && value.getAsJsonObject().has("uniqueID")) {
                return value.getAsJsonObject();
            }
        }
        return null;
    }

    private void putOnWall(String animalId, String uniqueId, JsonElement position) {
        JsonObject message = new JsonObject();
        message.addProperty("animalID", animalId);
        message.addProperty("uniqueID", uniqueId);
        message.add("position", position);
        onWall.put(uniqueId, message);
    }

    private void publishPositions() {
        for (JsonObject message : onWall.values()) publish(POSITIONS_TOPIC, message, 0);
    }

    private void publish(String topic, JsonObject json, int qos) {
        try {
            MqttMessage message = new MqttMessage(json.toString().getBytes(StandardCharsets.UTF_8));
            message.setQos(qos);
            client.publish(topic, message);
        } catch (MqttException | RuntimeException e) {
            System.err.println("wall stand-in: publish on " + topic + " failed: " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("wall stand-in: connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
