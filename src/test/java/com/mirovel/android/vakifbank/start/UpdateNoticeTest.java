/*
 * Unit test of UpdateNotice.shouldShow, without Robolectric. It checks the version gate against
 * min, then the record of the last showing against the notice's id, its period and its end date.
 * Times are in seconds since the epoch, taken once in NOW.
 */
package com.mirovel.android.vakifbank.start;

import com.mirovel.android.core.configuration.model.UpdateNotice;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The update gate's rule: by version code, then, once shown, by the notice's id, period and end date. */
public class UpdateNoticeTest {

    /**
     * Taken once when the class loads, so every case measures from the same instant.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;

    @Test
    public void shownBelowTheMinimumVersionThenByIdPeriodAndEndDate() throws Exception {
        UpdateNotice notice = notice(", \"period\": 3600, \"endDate\": " + (NOW + 86400));
        // min 5 is the first version not asked: version 4 sees the notice, while 5 and 6 do not.
        assertTrue(notice.shouldShow(4, null));
        assertFalse(notice.shouldShow(5, null));
        assertFalse(notice.shouldShow(6, null));
        assertFalse(UpdateNotice.createEmpty().shouldShow(4, null));

        // once shown: again after its period, at once for another notice
        assertFalse(notice.shouldShow(4, notice.createRecord()));
        // Shown 3000 s ago is inside the 3600 s period, so the notice stays hidden. 4000 s ago is
        // past the period, so it shows.
        assertFalse(notice.shouldShow(4, new UpdateNotice.ShowRecord(7, NOW - 3000)));
        assertTrue(notice.shouldShow(4, new UpdateNotice.ShowRecord(7, NOW - 4000)));
        // Id 6 is not this notice's 7, so the record does not hold it back.
        assertTrue(notice.shouldShow(4, new UpdateNotice.ShowRecord(6, NOW)));
        // without a period, every start
        assertTrue(notice("").shouldShow(4, new UpdateNotice.ShowRecord(7, NOW)));
        // not again after its end date
        assertFalse(notice(", \"endDate\": " + (NOW - 1)).shouldShow(4, new UpdateNotice.ShowRecord(7, NOW - 86400)));
    }

    private static UpdateNotice notice(String more) throws Exception {
        // more is added inside the object, so it must start with a comma or be empty.
        return UpdateNotice.createFromJSON(new JSONObject("{\"min\": 5, \"shouldContinue\": false, \"id\": 7" + more + "}"));
    }
}
