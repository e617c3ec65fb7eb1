package com.ralrovex.turkishhome;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.BackEnd;

/**
 * Runs the back-end stand-in for the tests on their own data, on one port for the whole run, and
 * waits for the app's answers on the main looper, whose clock goes on meanwhile.
 */
class TestBackEnd {
    static final String DATA = read("/backend.json");
    private static Path file;
    private static BackEnd backEnd;
    private static int port;

    static void serve(String data) throws IOException {
        if (file == null) {
            file = Files.createTempFile("backend", ".json");
        }
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        if (backEnd == null) {
            backEnd = new BackEnd(port, file);
            port = URI.create(backEnd.url()).getPort();
            System.setProperty("backend.url", backEnd.url());
        }
    }

    static void down() {
        backEnd.stop();
        backEnd = null;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("no answer in time");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Lays the list out and gives the row at this position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names that a list shows, once its answer has come. */
    static List<String> names(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.levelName)).getText().toString());
        }
        return names;
    }

    private static String read(String resource) {
        try (InputStream in = TestBackEnd.class.getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
