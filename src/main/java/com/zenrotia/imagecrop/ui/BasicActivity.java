/*
 * Hosts a single BasicFragment. It reads an image Uri and a title from the launching intent and
 * shows the title in a custom toolbar view. startResultActivity ends the screen, returning
 * RESULT_OK with the file path and the Uri path of the given image as extras.
 */
package com.zenrotia.imagecrop.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenrotia.imagecrop.R;

public class BasicActivity extends AppCompatActivity {
    private static final String TAG = "BasicActivity";

    public static final int IMAGE_CROP_REQUEST = 20203;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);
        // Both extras may be absent, in which case null is passed on to the fragment and to the
        // title view.
        Uri imageUri = getIntent().getParcelableExtra("uri");
        String title = getIntent().getStringExtra("title");
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate in the container.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, BasicFragment.newInstance(imageUri))
                    .commit();
        }
        initToolbar(title);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void initToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (null != toolbar) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // Hides the built-in title because the text goes into the toolbar_title view
                // inside the toolbar instead.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black_translucent));
            TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
            tvTitle.setText(title);
        }
    }

    public void startResultActivity(Uri uri) {
        // Does nothing once the activity is finishing, so a second call cannot overwrite the
        // result already set.
        if (isFinishing()) return;
        Intent resultIntent = new Intent();
        // A failed path lookup is only logged; the result is still returned, just without the
        // imagePath extra.
        try {
            resultIntent.putExtra("imagePath", UriUtils.getPathFromUri(BasicActivity.this, uri));
        } catch (Exception ex) {
            Log.e(TAG, "UriUtils.getPathFromUri >>>" + ex.getMessage());
        }
        // Stores the Uri's path component as a String, not the Uri itself.
        resultIntent.putExtra("uri", uri.getPath());
        setResult(RESULT_OK, resultIntent);

        finish();
    }
}
