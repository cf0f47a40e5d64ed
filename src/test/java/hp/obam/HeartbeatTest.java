package hp.obam;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class HeartbeatTest {

    @Test
    public void aFailedPingIsReported() throws Exception {
        final CountDownLatch failed = new CountDownLatch(1);
        Heartbeat heartbeat = new Heartbeat(new Pingable() {
            public boolean ping() {
                return false;
            }
            public void failedPing() {
                failed.countDown();
            }
        });
        heartbeat.start();
        try {
            assertTrue(failed.await(20, TimeUnit.SECONDS));
        } finally {
            heartbeat.quit();
        }
    }
}
