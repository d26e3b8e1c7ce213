/*
 * Checks AppConfig.Version.isWarningRequired against ranges parsed by Gson from JSON, with both
 * ends inclusive. A "*" or absent end is unbounded, so {"to":"10526"} gates version 1. A "from"
 * just above the version lets it pass.
 */
package au.com.zenroto.android.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.com.zenroto.android.feature.appconfig.model.AppConfig;
import com.google.gson.Gson;
import org.junit.Test;

/** The force-upgrade range: the app versions (inclusive) that must update; "*" or none is open. */
public class VersionGateTest {

    private static boolean gates(String range, int appVersion) {
        // Only the range object is parsed here, on its own, outside any full config.
        return new Gson().fromJson(range, AppConfig.Version.class).isWarningRequired(appVersion);
    }

    @Test
    public void versionsInsideTheRangeMustUpdate() {
        assertTrue(gates("{\"from\":\"100\",\"to\":\"120\"}", 100));
        assertTrue(gates("{\"from\":\"100\",\"to\":\"120\"}", 120));
        assertTrue(gates("{\"from\":\"*\",\"to\":\"*\"}", 10526));
        assertTrue(gates("{\"to\":\"10526\"}", 1));
    }

    @Test
    public void versionsOutsideTheRangePass() {
        assertFalse(gates("{\"from\":\"0\",\"to\":\"1\"}", 10526));
        assertFalse(gates("{\"from\":\"10527\",\"to\":\"*\"}", 10526));
    }
}
