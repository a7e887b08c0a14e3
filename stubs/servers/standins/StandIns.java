/*
 * Stand-in harness: starts and stops the local stand-ins of the app's outside services:
 * the content API (ContentApi, api.example), Cognito Identity (CognitoIdentity), the AWS IoT broker
 * (Broker, Debian's mosquitto) and the wall installation (Wall). Tests call start()/stop() from
 * @BeforeClass/@AfterClass; main() starts them all for the start command and runs until killed.
 */
package standins;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
    private static ContentApi contentApi;
    private static CognitoIdentity cognito;
    private static Broker broker;
    private static Wall wall;

    private StandIns() {
    }

    /** Starts every stand-in that is not running; the wall gets its full set of animals again. */
    public static synchronized void start() throws Exception {
        contentApi().start();
        cognito().start();
        broker().start();
        wall().start();
    }

    /** Stops every stand-in (the ones not running are skipped). */
    public static synchronized void stop() {
        if (wall != null) wall.stop();
        if (broker != null) broker.stop();
        if (cognito != null) cognito.stop();
        if (contentApi != null) contentApi.stop();
    }

    public static synchronized ContentApi contentApi() throws IOException {
        if (contentApi == null) contentApi = new ContentApi(new File(stubsDir(), "data"));
        return contentApi;
    }

    public static synchronized CognitoIdentity cognito() {
        if (cognito == null) cognito = new CognitoIdentity();
        return cognito;
    }

    public static synchronized Broker broker() {
        if (broker == null) broker = new Broker(tlsDir());
        return broker;
    }

    public static synchronized Wall wall() throws IOException {
        if (wall == null) wall = new Wall(contentApi().animalIds());
        return wall;
    }

    static File tlsDir() {
        return new File(System.getProperty("tls.dir", "target/tls"));
    }

    static File stubsDir() {
        return new File(System.getProperty("stubs.dir", "stubs"));
    }

    /**
     * An HTTPS server on port 443 of a loopback address. TLS comes from Conscrypt, not the JDK's own
     * provider, which fails once Robolectric has installed Conscrypt.
     */
    static HttpsServer https(String ip, HttpHandler handler) throws IOException {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(tlsDir(), "server.p12"))) {
                keyStore.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(keyStore, "changeit".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS", org.conscrypt.Conscrypt.newProvider());
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", handler);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in " + ip);
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.start();
            return server;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Stops a server from https() and its threads. */
    static void stop(HttpsServer server) {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        Runtime.getRuntime().addShutdownHook(new Thread(StandIns::stop));
        start();
        System.out.println("stand-ins running: content API https://api.example/ (127.0.0.4:443, contents version "
                + contentApi().getContentsVersion() + "), Cognito Identity 127.0.0.2:443, MQTT broker wss 127.0.0.1:443"
                + " + tcp 127.0.0.3:1883, wall stand-in; hosts file " + new File(tlsDir(), "hosts")
                + "; stop with Ctrl-C");
        Thread.currentThread().join();
    }
}
