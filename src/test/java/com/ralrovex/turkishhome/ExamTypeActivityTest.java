/*
 * Checks the start screen's news ticker against the settings record of the test back end, and that
 * opening the screen asks to start NotifService.
 */
package com.ralrovex.turkishhome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExamTypeActivityTest {

    @Before
    public void serve() throws Exception {
        TestBackEnd.serve(TestBackEnd.DATA);
    }

    @Test
    public void tickerShowsTheSettingsNameAndNotifServiceIsAskedToStart() throws Exception {
        ExamTypeActivity activity = Robolectric.buildActivity(ExamTypeActivity.class).setup().get();

        // The ticker is filled asynchronously, so the test polls while the main looper runs.
        TestBackEnd.await(() -> activity.txtNews.getText().length() > 0);
        assertEquals("Exams start on Sunday", activity.txtNews.getText().toString());
        assertEquals(NotifService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void settingsWithNoNameLeaveTheTickerBlank() throws Exception {
        // The name field is swapped for an id field, so the settings record has no name. The back
        // end rereads its file on every request, so the change applies at once.
        TestBackEnd.serve(TestBackEnd.DATA.replace("\"name\": \"Exams start on Sunday\"", "\"id\": 2"));
        ExamTypeActivity activity = Robolectric.buildActivity(ExamTypeActivity.class).setup().get();

        // A blank ticker gives nothing to wait for, so the test waits for the SettingsGet log
        // entry instead.
        TestBackEnd.await(() -> !ShadowLog.getLogsForTag("SettingsGet").isEmpty());
        assertEquals("", activity.txtNews.getText().toString());
    }
}
