/*
 * Stand-in for Amazon Cognito Identity (cognito-identity.ap-northeast-1.amazonaws.com), the sign-in service
 * the real CognitoCachingCredentialsProvider asks for an identity id and temporary credentials.
 * HTTPS on 127.0.0.2:443; answers the two calls the SDK makes:
 * GetId makes a new identity id in the request's pool region, GetCredentialsForIdentity makes temporary
 * credentials for the identity id it is given, valid for one hour. Signatures are not checked.
 */
package standins;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CognitoIdentity {
    public static final String IP = "127.0.0.2";

    private final List<String> identityIds = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpsServer server;

    CognitoIdentity() {
    }

    public synchronized void start() throws IOException {
        if (server == null) server = StandIns.https(IP, this::handle);
    }

    public synchronized void stop() {
        if (server != null) StandIns.stop(server);
        server = null;
    }

    /** The identity ids GetId has made, oldest first. */
    public List<String> identityIds() {
        return List.copyOf(identityIds);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
            JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject request = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonObject response = new JsonObject();
            int status = 200;
            // Any IdentityPoolId string is accepted, even one that names no pool, where Cognito
            // answers an unknown pool with an error.
            if (target.equals("AWSCognitoIdentityService.GetId") && request.has("IdentityPoolId")) {
                String pool = request.get("IdentityPoolId").getAsString();
                String identityId = pool.substring(0, Math.max(pool.indexOf(':'), 0)) + ":" + UUID.randomUUID();
                identityIds.add(identityId);
                response.addProperty("IdentityId", identityId);
            } else if (target.equals("AWSCognitoIdentityService.GetCredentialsForIdentity") && request.has("IdentityId")) {
                JsonObject credentials = new JsonObject();
                credentials.addProperty("AccessKeyId", "ASIA" + token(16).toUpperCase());
                credentials.addProperty("SecretKey", token(40));
                credentials.addProperty("SessionToken", token(64));
                credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
                response.add("IdentityId", request.get("IdentityId"));
                response.add("Credentials", credentials);
            } else {
                status = 400;
                response.addProperty("__type", target.endsWith(".GetId")
                        || target.endsWith(".GetCredentialsForIdentity") ? "InvalidParameterException" : "UnknownOperationException");
                response.addProperty("message", "not answered by the stand-in: " + target + " " + request);
            }
            byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/x-amz-json-1.1");
            exchange.getResponseHeaders().set("x-amzn-RequestId", UUID.randomUUID().toString());
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }
}
