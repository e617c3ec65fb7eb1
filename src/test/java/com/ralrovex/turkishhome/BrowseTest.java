/*
 * Walks the browse screens one step at a time under Robolectric against the test back end, which
 * is refilled with TestBackEnd.DATA before each test. Screens are built through their whole
 * lifecycle with open. A row is clicked with tap, and the intent the click started is checked for
 * its target and extras. That intent then opens the next screen, whose list names are compared.
 * SessionInfo.examType is static and shared across tests, so each test that depends on it sets it
 * first.
 */
package com.ralrovex.turkishhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.SessionInfo;
import com.ralrovex.turkishhome.Models.Exam;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 2 to 7 and 11: from the start screen's choices down to an exam's page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void serve() throws Exception {
        // serve rewrites the data file. After a test has stopped the server, serve restarts it on
        // the same port, so the backend.url already read by the app still points at it.
        TestBackEnd.serve(TestBackEnd.DATA);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.orders_recycler_view);
    }

    /** Taps a row of the screen's list and gives the intent that the tap started. */
    private static Intent tap(Activity screen, int row) throws Exception {
        // names waits until the list has an adapter, so the click below happens only after the
        // list's answer has arrived.
        TestBackEnd.names(list(screen));
        TestBackEnd.row(list(screen), row).findViewById(R.id.llParent).performClick();
        // The next started intent is taken off Robolectric's queue. It is null if the click
        // started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent withId(Class<?> screen, int id) {
        // The id is put as an int extra, as the screens read it with getInt.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id);
    }

    @Test
    public void firstChoiceListsTheLevels() throws Exception {
        // The value is set to 1 first, so the later check for 0 proves the click changed it.
        SessionInfo.examType = 1;
        ExamTypeActivity start = open(ExamTypeActivity.class, null);
        start.findViewById(R.id.btnEnglish).performClick();

        assertEquals(0, SessionInfo.examType);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("A1", "A2"), TestBackEnd.names(list(open(LevelActivity.class, next))));
    }

    @Test
    public void levelRowListsThatLevelsMaterials() throws Exception {
        // The levels screen needs no intent extras. Row 0 of the data is the level with id 1.
        Intent next = tap(open(LevelActivity.class, null), 0);

        assertEquals(MaterialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        assertEquals(Arrays.asList("Grammar", "Reading"), TestBackEnd.names(list(open(MaterialActivity.class, next))));
    }

    @Test
    public void materialRowListsThatMaterialsUnits() throws Exception {
        // Row 0 of material list 1 carries id 10, and UnitsActivity then lists that material's
        // units.
        Intent next = tap(open(MaterialActivity.class, withId(MaterialActivity.class, 1)), 0);

        assertEquals(UnitsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, next.getIntExtra("id", 0));
        assertEquals(Arrays.asList("Unit 1", "Unit 2"), TestBackEnd.names(list(open(UnitsActivity.class, next))));
    }

    @Test
    public void unitRowListsThatUnitsExams() throws Exception {
        // examType 0 selects the per-unit exams, whose screen has no ivCal view.
        SessionInfo.examType = 0;
        Intent next = tap(open(UnitsActivity.class, withId(UnitsActivity.class, 11)), 0);

        assertEquals(ExamsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(110, next.getIntExtra("id", 0));
        ExamsActivity exams = open(ExamsActivity.class, next);
        assertNull(exams.findViewById(R.id.ivCal));
        assertEquals(Arrays.asList("Final"), TestBackEnd.names(list(exams)));
    }

    @Test
    public void examRowOpensTheExamsPage() throws Exception {
        SessionInfo.examType = 0;
        // Row 1 of unit 100's exams is the one whose url ends in 1001.
        Intent next = tap(open(ExamsActivity.class, withId(ExamsActivity.class, 100)), 1);

        assertEquals("https://exams.example/1001", next.getStringExtra("url"));
        WebActivity page = open(WebActivity.class, next);
        // The shadow records the URL handed to loadUrl, so no page is fetched.
        assertEquals("https://exams.example/1001", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void secondChoiceListsTheOnlineExamsUnderTheLogo() throws Exception {
        // The calendar image's host can't be had: Picasso is given a downloader that fails.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) throws IOException {
                        // Every image request fails at once, so the screen's image view ends up
                        // showing the app's own drawable.
                        throw new IOException("no network here");
                    }

                    @Override
                    public void shutdown() {
                    }
                }).build());
        ExamTypeActivity start = open(ExamTypeActivity.class, null);
        start.findViewById(R.id.btnArabic).performClick();

        assertEquals(1, SessionInfo.examType);
        Intent next = shadowOf(start).getNextStartedActivity();
        // In this mode the exams screen is started with no extras at all, not even an id.
        assertNull(next.getExtras());
        ExamsActivity online = open(ExamsActivity.class, next);
        assertEquals(Arrays.asList("Quiz 2", "Final"), TestBackEnd.names(list(online)));
        ImageView calendar = online.findViewById(R.id.ivCal);
        // Picasso reports the failure asynchronously, so the test polls until a drawable is set.
        TestBackEnd.await(() -> calendar.getDrawable() != null);
        // The logo is a blue disc.
        assertEquals(0xFF1E5AA8, ((BitmapDrawable) calendar.getDrawable()).getBitmap().getPixel(48, 48));
    }

    @Test
    public void examsOfAMaterialAndTheSessionsType() throws Exception {
        SessionInfo.examType = 1;
        List<Exam> found = new ArrayList<>();
        // ExamsGet is called directly with material 10 while examType is 1. Of that material's
        // exams, only 1001 should come back.
        new ApiSelect().ExamsGet(RuntimeEnvironment.getApplication(), 10, items -> found.addAll((List<Exam>) items));

        // await idles the main looper between polls, so callbacks posted there are run.
        TestBackEnd.await(() -> !found.isEmpty());
        assertEquals(1, found.size());
        assertEquals(1001, found.get(0).Id);
    }

    @Test
    public void backEndDownLeavesTheListEmpty() throws Exception {
        // With the server stopped, the request fails when it tries to connect.
        TestBackEnd.down();
        LevelActivity levels = open(LevelActivity.class, null);

        // A failed request logs under the LevelsGet tag, the first entry being the exception
        // marker.
        TestBackEnd.await(() -> ShadowLog.getLogsForTag("LevelsGet").size() == 2);
        assertEquals("========exception========", ShadowLog.getLogsForTag("LevelsGet").get(0).msg);
        // On failure no adapter is ever set.
        assertNull(list(levels).getAdapter());
    }
}
