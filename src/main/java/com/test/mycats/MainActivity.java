/*
 * Shows eight cat images fetched from web addresses and opens CatViewer for whichever image is
 * tapped. onCreate pads the root view for the system bars, starts one download per image and
 * registers a click listener per image. Each download runs on its own background thread and posts
 * the decoded bitmap back to the thread that started it. openDetail passes the breed name and
 * article link under the keys CAT_NAME_KEY and CAT_URL_KEY.
 */
package com.test.mycats;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // With edge-to-edge on, content would draw under the status and navigation bars, so the
        // root view is padded by their insets; returning the insets unconsumed leaves them
        // available to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Every id must exist in activity_main, otherwise findViewById returns null and the
        // loadUrl or setOnClickListener calls below throw.
        ImageView imgPersian = findViewById(R.id.imgPersian);
        ImageView imgSiamese = findViewById(R.id.imgSiamese);
        ImageView imgMaineCoon = findViewById(R.id.imgMaineCoon);
        ImageView imgRagdoll = findViewById(R.id.imgRagdoll);
        ImageView imgBengal = findViewById(R.id.imgBengal);
        ImageView imgSphynx = findViewById(R.id.imgSphynx);
        ImageView imgBritish = findViewById(R.id.imgBritish);
        ImageView imgAbyssinian = findViewById(R.id.imgAbyssinian);

        // All eight downloads start at once and finish in no fixed order, so images can appear in
        // any sequence.
        loadUrl(imgPersian, "https://upload.wikimedia.org/wikipedia/commons/thumb/1/15/White_Persian_Cat.jpg/320px-White_Persian_Cat.jpg");
        loadUrl(imgSiamese, "https://upload.wikimedia.org/wikipedia/commons/thumb/2/25/Siam_lilacpoint.jpg/320px-Siam_lilacpoint.jpg");
        loadUrl(imgMaineCoon, "https://cdn-ilbchkb.nitrocdn.com/WllOMUTxoJzqhbExyNPkiIfhtSpngzPM/assets/images/optimized/rev-5cc9c3c/sustainablecats.com/wp-content/uploads/2024/05/MAine-Coon-Giant.jpg");
        loadUrl(imgRagdoll, "https://www.trupanion.com/images/trupanionwebsitelibraries/bg/ragdoll-cat.jpg?sfvrsn=27d740b1_5");
        loadUrl(imgBengal, "https://upload.wikimedia.org/wikipedia/commons/thumb/b/ba/Paintedcats_Red_Star_standing.jpg/320px-Paintedcats_Red_Star_standing.jpg");
        loadUrl(imgSphynx, "https://upload.wikimedia.org/wikipedia/commons/thumb/e/e8/Sphinx2_July_2006.jpg/320px-Sphinx2_July_2006.jpg");
        loadUrl(imgBritish, "https://upload.wikimedia.org/wikipedia/commons/thumb/9/9d/Britishblue.jpg/320px-Britishblue.jpg");
        loadUrl(imgAbyssinian, "https://upload.wikimedia.org/wikipedia/commons/thumb/9/9b/Gustav_chocolate.jpg/320px-Gustav_chocolate.jpg");

        // Each listener captures a fixed name and link, so tapping an image before its download
        // completes still opens the viewer.
        imgPersian.setOnClickListener(v -> openDetail("Persian Cat", "https://en.wikipedia.org/wiki/Persian_cat"));
        imgSiamese.setOnClickListener(v -> openDetail("Siamese Cat", "https://en.wikipedia.org/wiki/Siamese_cat"));
        imgMaineCoon.setOnClickListener(v -> openDetail("Maine Coon", "https://en.wikipedia.org/wiki/Maine_Coon"));
        imgRagdoll.setOnClickListener(v -> openDetail("Ragdoll", "https://en.wikipedia.org/wiki/Ragdoll"));
        imgBengal.setOnClickListener(v -> openDetail("Bengal Cat", "https://en.wikipedia.org/wiki/Bengal_cat"));
        imgSphynx.setOnClickListener(v -> openDetail("Sphynx Cat", "https://en.wikipedia.org/wiki/Sphynx_cat"));
        imgBritish.setOnClickListener(v -> openDetail("British Shorthair", "https://en.wikipedia.org/wiki/British_Shorthair"));
        imgAbyssinian.setOnClickListener(v -> openDetail("Abyssinian", "https://en.wikipedia.org/wiki/Abyssinian"));
    }

    private void openDetail(String catName, String url) {
        Intent intent = new Intent(this, CatViewer.class);
        intent.putExtra("CAT_NAME_KEY", catName);
        intent.putExtra("CAT_URL_KEY", url);
        startActivity(intent);
    }

    private void loadUrl(ImageView imageView, String url) {
        // A fresh single-thread executor per call means eight separate threads, one per image.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // A Handler built without a Looper binds to the calling thread's looper; since onCreate
        // runs on the main thread, posted work lands on the UI thread.
        Handler handler = new Handler();

        // Download on a background thread, then set the bitmap on the UI thread
        executor.execute(() -> {
            try (InputStream inputStream = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, and that null is then set
                // on the view.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                handler.post(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                // Failures are only logged, so the view keeps whatever image it already showed.
                Log.e("MainActivity", "Error loading image from URL: " + url, e);
            }
        });
        // shutdown lets the already submitted download finish and then lets the thread exit.
        executor.shutdown();
    }
}
