/*
 * Robolectric test that opens About_Activity through an explicit intent and checks that its
 * version text view shows the application_version string with a leading "v".
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionWithItsPrefix() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, About_Activity.class);
        About_Activity activity = Robolectric.buildActivity(About_Activity.class, intent).setup().get();

        TextView version = activity.findViewById(R.id.textViewVersion);
        // The prefix is added to the resource text, so a resource value of 1.2 must appear on
        // screen as v1.2.
        assertEquals("v" + context.getString(R.string.application_version), version.getText().toString());
    }
}
