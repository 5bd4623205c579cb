package com.application.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.application.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {
    private CourseFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new CourseFixture();
    }

    @After
    public void tearDown() {
        fixture.server.stop();
    }

    @Test
    public void opensCourseWithRowsAndPercentage() {
        fixture.course().file("1", "Intro", "pdf", true, true, "/none").file("2", "Guide", "doc", false, true, "/none")
                .question("1", "quiz", "0").question("2", "feedback", "0");
        CourseActivity activity = fixture.start(fixture.intent());

        assertEquals("Training", ((TextView) activity.findViewById(R.id.moduleNameTextView)).getText().toString());
        assertEquals("Workplace Safety", ((TextView) activity.findViewById(R.id.headerTitleTextView)).getText().toString());
        assertEquals("25%", ((TextView) activity.findViewById(R.id.percentageTextView)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(4, list.getChildCount());
        assertEquals("Feedback", ((TextView) list.getChildAt(3).findViewById(R.id.nameTextView)).getText().toString());
    }
}
