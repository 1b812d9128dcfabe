/*
 * Robolectric tests of the search box: place() adds a fresh SearchFragment to a bare
 * FragmentActivity, and each test then checks its searchText and clearButton fields. The saved
 * text must be stored under AppSettings.KEY_SEARCH in the "settings" preferences before place(),
 * because the box is expected to show it as soon as it is set up.
 */
package com.galtabex.search;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import cm.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search box restores the saved search text, with its clear button that empties it. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    static SearchFragment place() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commit();
        // This runs the queued commit at once, so the fragment's views exist when it is returned;
        // commit() alone only schedules it.
        screen.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void restoresTheSavedSearchWithItsClearButton() {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString(AppSettings.KEY_SEARCH, "ship").commit();
        SearchFragment fragment = place();
        assertEquals("ship", fragment.searchText.getText().toString());
        // Four is the length of "ship", so the cursor is expected after the last letter.
        assertEquals(4, fragment.searchText.getSelectionStart());
        assertEquals(View.VISIBLE, fragment.clearButton.getVisibility());

        fragment.searchText.append("s");
        assertEquals("ships", fragment.searchText.getText().toString());
        fragment.clearButton.performClick();
        assertEquals("", fragment.searchText.getText().toString());
        assertEquals(View.GONE, fragment.clearButton.getVisibility());
    }

    @Test
    public void withoutASavedSearchTheBoxIsEmpty() {
        // Nothing is stored here, and Robolectric gives each test a fresh application, so the
        // other test's text does not carry over.
        SearchFragment fragment = place();
        assertEquals("", fragment.searchText.getText().toString());
        assertEquals(View.GONE, fragment.clearButton.getVisibility());
    }
}
