package standins;

// THROWAWAY self-check of the stand-ins (deleted after the check; not a project test).
import static org.junit.Assert.*;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.regions.Regions;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInsSelfCheckTest {
    @BeforeClass public static void up() throws Exception { StandIns.start(); }
    @AfterClass public static void down() { StandIns.stop(); }

    private static String get(OkHttpClient http, String url) throws IOException {
        try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code() + " " + r.body().string();
        }
    }

    @Test public void all() throws Exception {
        CognitoCachingCredentialsProvider p = new CognitoCachingCredentialsProvider(
                ApplicationProvider.getApplicationContext(), "ap-northeast-1:some-pool", Regions.AP_NORTHEAST_1);
        String id = p.getIdentityId();
        assertEquals(StandIns.cognito().identityIds().get(0), id);
        AWSCredentials c = p.getCredentials();
        assertTrue(c.getAWSAccessKeyId().startsWith("ASIA"));

        OkHttpClient http = new OkHttpClient();
        assertEquals("200 {\"contentsVersion\":\"2021-04-01\"}", get(http, "https://api.example/contents-version"));
        assertTrue(get(http, "https://api.example/animals?contentsVersion=2021-04-01&lang=ja").startsWith("200 [{\"animalId\":\"a001\""));
        StandIns.contentApi().stop();
        try { get(http, "https://api.example/contents-version"); fail("API still up"); } catch (IOException expected) { }
        StandIns.contentApi().start();
        StandIns.contentApi().setContentsVersion("v2");
        assertEquals("200 {\"contentsVersion\":\"v2\"}", get(http, "https://api.example/contents-version"));
        StandIns.contentApi().setContentsVersion("2021-04-01");

        BlockingQueue<Object> q = new ArrayBlockingQueue<>(100);
        AWSIotMqttManager m = new AWSIotMqttManager(id, "local.iot.ap-northeast-1.amazonaws.com");
        m.setAutoReconnect(false);
        m.connect(p, (status, t) -> { if (status == AWSIotMqttClientStatus.Connected) q.add("connected"); if (t != null) q.add(t); });
        assertEquals("connected", q.poll(20, TimeUnit.SECONDS));
        m.subscribeToTopic("prod/wall/cnr/res/" + id, AWSIotMqttQos.QOS1, (topic, data) -> q.add(new String(data)));
        Thread.sleep(500);
        m.publishString("{\"deviceID\":\"" + id + "\",\"method\":\"catch\",\"request\":{\"animalID\":\"a003\",\"uniqueID\":\"a003-1\"}}",
                "prod/wall/cnr/req", AWSIotMqttQos.QOS1);
        Object answer = q.poll(10, TimeUnit.SECONDS);
        System.out.println("ANSWER " + answer);
        assertEquals("{\"deviceID\":\"" + id + "\",\"method\":\"catch\",\"result\":{\"animalID\":\"a003\",\"uniqueID\":\"a003-1\",\"success\":true}}", answer);
        m.disconnect();
    }
}
