/*
 * Covers NotifService, ExamsCalendar and ImageActivity under Robolectric against TestBackEnd.DATA.
 * The announcement test starts one service twice. Because MemoryStorage keeps the notified record
 * between the two calls, the second pass must post nothing. The calendar test follows a device's
 * order: the week view is measured, laid out and drawn before the activity is started and resumed.
 */
package com.ralrovex.turkishhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alamkanak.weekview.WeekViewEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.List;

/** Jobs 8 to 10: the exams calendar, the announcements service and the image screen. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAndAnnouncementsTest {

    @Before
    public void serve() throws Exception {
        TestBackEnd.serve(TestBackEnd.DATA);
    }

    @Test
    public void newAnnouncementsAreNotifiedOnceAndOpenTheCalendar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow keeps every notification posted, and size() counts those not cancelled.
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Only onCreate is run; each start is simulated by calling onStartCommand directly with
        // its own start id.
        NotifService service = Robolectric.buildService(NotifService.class).create().get();

        service.onStartCommand(new Intent(), 0, 1);
        // The data holds two announcements, so two notifications are expected.
        TestBackEnd.await(() -> notifications.size() == 2);
        // Notifications are looked up by id, which is the announcement id.
        Notification first = notifications.getNotification(1);
        assertEquals("Quiz 1", first.extras.getString(Notification.EXTRA_TITLE));
        // The text is built as level : appearance date - end date.
        assertEquals("A1 : 2026-12-20 - 2026-12-21", first.extras.getString(Notification.EXTRA_TEXT));
        // Sending the PendingIntent makes Robolectric record the activity start on the
        // application.
        first.contentIntent.send();
        assertEquals(ExamsCalendar.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Everything is cleared so that a count of 0 after the second pass shows nothing was
        // reposted.
        app.getSystemService(NotificationManager.class).cancelAll();
        service.onStartCommand(new Intent(), 0, 2);
        // A correct second pass posts nothing, so the test waits for the request's log entries
        // instead, as the sign that the answer was handled.
        TestBackEnd.await(() -> ShadowLog.getLogsForTag("NotificationsGet").size() == 2);
        assertEquals(0, notifications.size());
    }

    @Test
    public void examsBecomeFourHourEventsOfTheirMonth() throws Exception {
        // Only create is run here, so the view can be drawn before start and resume.
        ActivityController<ExamsCalendar> controller = Robolectric.buildActivity(ExamsCalendar.class).create();
        ExamsCalendar calendar = controller.get();
        // As on a device, the week view is drawn before the exams arrive.
        calendar.mWeekView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        calendar.mWeekView.layout(0, 0, 1080, 1920);
        calendar.mWeekView.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        controller.start().resume().visible();

        // The data holds three exams.
        TestBackEnd.await(() -> calendar.events.size() == 3);
        // The month listener is asked directly for December 2026, which holds two of them.
        List<? extends WeekViewEvent> december = calendar.mWeekView.getMonthChangeListener().onMonthChange(2026, 12);
        assertEquals(2, december.size());
        WeekViewEvent quiz = december.get(0);
        // The event name has three lines: the exam name, its level, and an end line with date and
        // time.
        assertEquals("Quiz 1\nA1\nنهاية الاختبار : 2026-12-20 13:30", quiz.getName());
        assertEquals(9, quiz.getStartTime().get(Calendar.HOUR_OF_DAY));
        assertEquals(20, quiz.getStartTime().get(Calendar.DAY_OF_MONTH));
        // The event lasts 4 * 60 * 60 * 1000 = 14,400,000 ms, starting at 09:00 on the 20th.
        assertEquals(4 * 60 * 60 * 1000, quiz.getEndTime().getTimeInMillis() - quiz.getStartTime().getTimeInMillis());
        assertEquals(calendar.getResources().getColor(R.color.colorAccent), quiz.getColor());
        // The two December events are drawn in different colours, accent and primary.
        assertEquals(calendar.getResources().getColor(R.color.colorPrimary), december.get(1).getColor());
        // The third exam falls in January 2027, and February has none.
        assertEquals(1, calendar.mWeekView.getMonthChangeListener().onMonthChange(2027, 1).size());
        assertTrue(calendar.mWeekView.getMonthChangeListener().onMonthChange(2027, 2).isEmpty());
    }

    @Test
    public void imageScreenOpens() {
        ImageActivity image = Robolectric.buildActivity(ImageActivity.class).setup().get();

        // The screen's content root has the image view as its first child, and a non-null drawable
        // shows that an image was set.
        ImageView logo = (ImageView) ((ViewGroup) image.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(logo.getDrawable());
    }
}
