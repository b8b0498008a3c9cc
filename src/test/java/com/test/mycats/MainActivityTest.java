/*
 * Runs MainActivity under Robolectric with a fake https handler in place of the network. It checks
 * three things: system-bar insets become padding on the main view, seven photos load while the
 * failing one is only logged, and a tap opens CatViewer on the right page.
 */
package com.test.mycats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Base64;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // No network here: each https URL answers with a 1x1 PNG, but the Maine Coon's fails, and so
    // does a download on the main thread, as on a device.
    static {
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The factory can be set only once per JVM, so it lives in a static block; returning null
        // for other protocols keeps their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // Failing on the main looper means the photos can only arrive if the activity
                // fetches them on a background thread.
                if (url.getPath().contains("MAine-Coon") || Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IOException("unreachable");
                }
                return new URLConnection(url) {
                    @Override
                    public void connect() {}

                    @Override
                    public InputStream getInputStream() {
                        return new ByteArrayInputStream(png);
                    }
                };
            }
        });
    }

    /**
     * setup() takes the activity through create, start and resume, so the gallery exists before
     * any test runs.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ViewGroup main = activity.findViewById(R.id.main);

    @Test
    public void galleryPadsMainBySystemBars() {
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());

        assertEquals(List.of(1, 2, 3, 4), List.of(main.getPaddingLeft(), main.getPaddingTop(),
                main.getPaddingRight(), main.getPaddingBottom()));
    }

    @Test
    public void photosArriveAndAFailedOneIsOnlyLogged() throws InterruptedException {
        // Polls at most 500 times, 10 ms apart, until seven images show and a log entry exists;
        // idling the main looper runs the results posted back by the background loads.
        for (int wait = 0; wait < 500 && (loaded() < 7 || ShadowLog.getLogsForTag("MainActivity").isEmpty()); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(7, loaded());
        assertNull(((ImageView) activity.findViewById(R.id.imgMaineCoon)).getDrawable());
        assertTrue(ShadowLog.getLogsForTag("MainActivity").get(0).msg.contains("MAine-Coon"));
    }

    /**
     * Counts the first eight children of main that hold a drawable; each must be an ImageView, or
     * the cast throws.
     */
    private long loaded() {
        return IntStream.range(0, 8).filter(i -> ((ImageView) main.getChildAt(i)).getDrawable() != null).count();
    }

    @Test
    public void tapOpensTheBreedInCatViewer() {
        // With checking on, starting an activity that is not declared in the manifest throws, so
        // this also checks that CatViewer is registered.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.imgSiamese).performClick();

        // Replays the intent that MainActivity started, so its extras reach CatViewer's onCreate.
        CatViewer viewer = Robolectric.buildActivity(CatViewer.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        WebView page = viewer.findViewById(R.id.catWebView);

        assertEquals("Siamese Cat", ((TextView) viewer.findViewById(R.id.catTitle)).getText().toString());
        assertEquals("https://en.wikipedia.org/wiki/Siamese_cat", shadowOf(page).getLastLoadedUrl());
        assertNotNull(shadowOf(page).getWebViewClient());
    }
}
