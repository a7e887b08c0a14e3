/*
 * Stand-in for com.google.android.gms:play-services-oss-licenses' OssLicensesMenuActivity, which is
 * not served here. It keeps the member the app uses (the static setActivityTitle) and shows that
 * title over a plain list of the libraries the app ships, each with its licence name (the real one
 * reads the list the oss-licenses Gradle plugin generates).
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {

    /** The libraries in the app's build (pom.xml), with the licence each is published under. */
    static final String[][] LIBRARIES = {
            {"AndroidX (core, appcompat, fragment, lifecycle, navigation, room, databinding, ...)", "Apache License 2.0"},
            {"Material Components for Android", "Apache License 2.0"},
            {"Dagger", "Apache License 2.0"},
            {"RxJava", "Apache License 2.0"},
            {"RxAndroid", "Apache License 2.0"},
            {"Retrofit", "Apache License 2.0"},
            {"OkHttp", "Apache License 2.0"},
            {"Okio", "Apache License 2.0"},
            {"Moshi", "Apache License 2.0"},
            {"Glide", "BSD, part MIT and Apache 2.0"},
            {"Lottie for Android", "Apache License 2.0"},
            {"AWS SDK for Android", "Apache License 2.0"},
            {"Eclipse Paho MQTT client", "Eclipse Public License 2.0"},
            {"Gson", "Apache License 2.0"},
            {"Kotlin standard library, kotlinx.coroutines", "Apache License 2.0"},
    };

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        String[] rows = new String[LIBRARIES.length];
        for (int i = 0; i < LIBRARIES.length; i++) {
            rows[i] = LIBRARIES[i][0] + "\n" + LIBRARIES[i][1];
        }
        ListView list = new ListView(this);
        // Rows have no click handler, so tapping one opens nothing, whereas the real menu opens
        // the licence text of the library tapped.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(list);
    }
}
