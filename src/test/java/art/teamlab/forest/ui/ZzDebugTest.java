package art.teamlab.forest.ui;

import static art.teamlab.forest.AppRun.context;
import static art.teamlab.forest.AppRun.launch;
import static art.teamlab.forest.ui.AnimalSearchTest.openSearch;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import app.context.AppContextHolder;
import art.teamlab.forest.db.AppDatabase;
import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standins.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ZzDebugTest {
    @Test
    public void debug() throws Exception {
        StandIns.start();
        AppDatabase.Companion.setInstance(null);
        new AppContextHolder(context()).setFirstRun(false);
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        AnimalSearchFragment search = openSearch(launch().get(), "wall");
        java.lang.reflect.Field f = search.getViewModel().getClass().getDeclaredField("positionWindow");
        f.setAccessible(true);
        app.iot.PositionWindow w = (app.iot.PositionWindow) f.get(search.getViewModel());
        java.lang.reflect.Field c = search.getViewModel().getClass().getDeclaredField("iotConnector");
        c.setAccessible(true);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(200);
            System.out.println("DBG connected=" + ((app.iot.IotConnector) c.get(search.getViewModel())).isConnected()
                + " positions=" + w.getPositions().size() + " det=" + search.getViewModel().getWallDetection().getValue()
                + " err=" + search.getViewModel().getError().getValue());
        }
        StandIns.stop();
    }
}
