/*
 * Stand-in for the AWS IoT Core message broker: Debian's mosquitto, run as a child process.
 * Listener 1: websockets over TLS on interface lo, port 443 (127.0.0.1), the only transport the real
 * AWSIotMqttManager speaks (wss://<endpoint>:443/mqtt; the SigV4 query is not checked).
 * Listener 2: plain MQTT on 127.0.0.3:1883 for the wall stand-in's own client.
 * Config and log: <tls.dir>/mosquitto.conf, mosquitto.log.
 */
package standins;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

public final class Broker {
    public static final String WALL_URI = "tcp://127.0.0.3:1883";

    private final File dir;
    private Process process;

    Broker(File tlsDir) {
        this.dir = tlsDir;
    }

    public synchronized void start() throws IOException, InterruptedException {
        if (process != null && process.isAlive()) return;
        File pidFile = new File(dir, "mosquitto.pid");
        endLeftOver(pidFile);
        File conf = new File(dir, "mosquitto.conf");
        // With allow_anonymous, any client may connect and publish or subscribe on any topic,
        // where AWS IoT Core allows only what the caller's policy grants.
        Files.write(conf.toPath(), String.join("\n",
                "per_listener_settings false",
                "allow_anonymous true",
                "user root",
                "persistence false",
                "log_dest stdout",
                "log_type all",
                "listener 1883 127.0.0.3",
                "protocol mqtt",
                "listener 443 lo",
                "protocol websockets",
                "certfile " + new File(dir, "server.crt").getAbsolutePath(),
                "keyfile " + new File(dir, "server.key").getAbsolutePath(),
                "").getBytes(StandardCharsets.UTF_8));
        String exe = new File("/usr/sbin/mosquitto").canExecute() ? "/usr/sbin/mosquitto" : "mosquitto";
        process = new ProcessBuilder(exe, "-c", conf.getAbsolutePath())
                .redirectErrorStream(true)
                .redirectOutput(new File(dir, "mosquitto.log"))
                .start();
        Files.write(pidFile.toPath(), String.valueOf(process.pid()).getBytes(StandardCharsets.UTF_8));
        Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        long deadline = System.currentTimeMillis() + 5000;
        while (!(listening("127.0.0.3", 1883) && listening("127.0.0.1", 443))) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                stop();
                throw new IOException("mosquitto did not start, see " + new File(dir, "mosquitto.log"));
            }
            Thread.sleep(50);
        }
    }

    public synchronized void stop() {
        if (process == null) return;
        process.destroy();
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        new File(dir, "mosquitto.pid").delete();
        process = null;
    }

    /** Ends a mosquitto this harness started in a JVM that was killed before it could stop it. */
    private static void endLeftOver(File pidFile) throws IOException, InterruptedException {
        if (!pidFile.isFile()) return;
        long pid = Long.parseLong(new String(Files.readAllBytes(pidFile.toPath()), StandardCharsets.UTF_8).trim());
        ProcessHandle old = ProcessHandle.of(pid).orElse(null);
        if (old != null && old.info().command().orElse("").endsWith("mosquitto")) {
            old.destroy();
            old.onExit().toCompletableFuture().completeOnTimeout(null, 5, TimeUnit.SECONDS).join();
        }
        pidFile.delete();
    }

    private static boolean listening(String ip, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
