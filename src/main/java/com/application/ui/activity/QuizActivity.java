package com.application.ui.activity;

import android.app.Activity;

/**
 * A screen that CourseActivity starts; it receives the extras that CourseActivity puts.
 */
public class QuizActivity extends Activity {
}
