/*
 * Checks DBHelper's audio table with AudioFiles rows built by audio(). Every column must survive a
 * write and a read, and station queries filter by station name. An unknown id returns a blank
 * object, updates match on audio id, and the three delete methods each remove a different set of
 * rows. Robolectric gives each test a fresh application, so the database starts empty.
 */
package com.sollarel.lifeleadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(RuntimeEnvironment.getApplication());
    }

    /**
     * Each column gets a value derived from id or station so a swapped column shows up; station
     * "North" gives station id "st-North".
     */
    private static AudioFiles audio(String id, String station, String isPlayed, String stationStatus) {
        AudioFiles a = new AudioFiles(0, id, "http://audio.example/" + id + ".mp3", "Title " + id, "Artist",
                "12", "2026-12-16", "downloaded", "st-" + station, id + ".mp3", stationStatus);
        a.setStation_name(station);
        a.setIsPlayed(isPlayed);
        a.setAudio_index("3");
        a.setAudio_artist_folder("artist");
        return a;
    }

    /**
     * Sorted so the assertions don't depend on the order getAllAudios returns rows in.
     */
    private List<String> storedIds() {
        List<String> ids = new ArrayList<String>();
        for (AudioFiles a : db.getAllAudios())
            ids.add(a.getAudio_id());
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void addedRowsReadBackByIdStationAndAll() {
        db.addAudio(audio("a1", "North", "No", "done"));
        db.addAudio(audio("a2", "North", "No", "done"));
        db.addAudio(audio("b1", "South", "No", "done"));

        AudioFiles a = db.getAudio("a2");
        assertEquals("a2", a.getAudio_id());
        assertEquals("http://audio.example/a2.mp3", a.getAudio_url());
        assertEquals("Title a2", a.getAudio_title());
        assertEquals("Artist", a.getAudio_artist());
        assertEquals("12", a.getSkiptime());
        assertEquals("st-North", a.getStation_id());
        assertEquals("2026-12-16", a.getCreated_time());
        assertEquals("downloaded", a.getDownload_status());
        assertEquals("a2.mp3", a.getAudio_filename());
        assertEquals("North", a.getStation_name());
        assertEquals("done", a.getStation_download_status());
        assertEquals("No", a.getIsPlayed());
        assertEquals("3", a.getAudio_index());
        assertEquals("artist", a.getAudio_artist_folder());

        // "North" matches the station name column, since the station id is "st-North".
        assertEquals(2, db.getStationAudios("North").size());
        assertEquals("b1", db.getStationAudios("South").get(0).getAudio_id());
        assertEquals(Arrays.asList("a1", "a2", "b1"), storedIds());
    }

    @Test
    public void unknownIdGivesBlankAudio() {
        AudioFiles a = db.getAudio("missing");
        assertEquals("", a.getAudio_id());
        assertEquals("", a.getStation_name());
        assertEquals("", a.getAudio_artist_folder());
    }

    @Test
    public void updateChangesStoredRowOnly() {
        db.addAudio(audio("a1", "North", "No", "done"));
        AudioFiles changed = audio("a1", "North", "Played", "done");
        changed.setAudio_title("New title");

        // updateaudio returns the count of rows changed, keyed on audio id: 1 for a1, and 0 for an
        // id never added, which inserts nothing.
        assertEquals(1, db.updateaudio(changed));
        assertEquals("New title", db.getAudio("a1").getAudio_title());
        assertEquals("Played", db.getAudio("a1").getIsPlayed());
        assertEquals(0, db.updateaudio(audio("zz", "North", "No", "done")));
        assertEquals(Arrays.asList("a1"), storedIds());
    }

    @Test
    public void deletesRemoveOnlyTheirRows() {
        db.addAudio(audio("played", "North", "Played", "done"));
        db.addAudio(audio("started", "North", "No", "started"));
        db.addAudio(audio("kept", "South", "No", "done"));

        // With null, autodeleteAudio removes only the row whose isPlayed is "Played".
        db.autodeleteAudio(null);
        assertEquals(Arrays.asList("kept", "started"), storedIds());

        // A blank AudioFiles still removes the "started" row and leaves "kept"; the no-argument
        // deleteAudio below then empties the table.
        db.deleteAudio(new AudioFiles());
        assertEquals(Arrays.asList("kept"), storedIds());

        db.deleteAudio();
        assertTrue(db.getAllAudios().isEmpty());
    }
}
