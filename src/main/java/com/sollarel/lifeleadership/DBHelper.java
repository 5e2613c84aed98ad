/*
 * Stores AudioFiles records in one SQLite table named Audio, whose fourteen columns are all TEXT,
 * with no key or uniqueness constraint. Writes copy each getter into a ContentValues keyed by
 * column name. Reads walk a cursor and copy columns back by position into fresh AudioFiles
 * objects, so positions 0 to 13 must keep the order used in onCreate and COLUMNS. Write and delete
 * methods close the database when done, while read methods close only their cursor. Deletions use
 * fixed conditions on status text.
 */
package com.sollarel.lifeleadership;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {


    /**
     * Raising this number triggers onUpgrade the next time the database is opened.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "AudioDB";

    // Audio table name
    private static final String TABLE_Audio = "Audio";

    // Audio table column names
    private static final String KEY_AUDIO_ID = "audio_id";
    private static final String KEY_URL = "audio_url";
    private static final String KEY_TITLE = "audio_title";
    private static final String KEY_ARTIST = "audio_artist";
    private static final String KEY_SKIPTIME = "skiptime";
    private static final String KEY_CREATIONDATE = "created_time";
    private static final String KEY_FILE_STATUS = "download_status";
    private static final String KEY_STATION_ID = "station_id";
    private static final String KEY_FILENAME = "audio_filename";
    private static final String KEY_STATION_DOWNLOAD_STATUS = "station_download_status";
    private static final String KEY_STATION_NAME = "station_name";
    private static final String KEY_IS_PLAYED = "isPlayed";
    private static final String KEY_AUDIO_INDEX = "audio_index";
    private static final String KEY_ARTIST_FOLDER = "audio_artist_folder";

    /**
     * Listed in the same order as the CREATE TABLE statement. getAudio's positional reads depend
     * on this list, and the SELECT * queries depend on the table's order matching it.
     */
    private static final String[] COLUMNS = {KEY_AUDIO_ID,KEY_URL,KEY_TITLE,KEY_ARTIST, KEY_SKIPTIME, KEY_STATION_ID, KEY_CREATIONDATE,
        KEY_FILE_STATUS,KEY_FILENAME, KEY_STATION_NAME, KEY_STATION_DOWNLOAD_STATUS, KEY_IS_PLAYED, KEY_AUDIO_INDEX, KEY_ARTIST_FOLDER};

    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet. The column order here fixes the index
     * every read uses.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQL statement to create audio table
        String CREATE_AUDIO_TABLE = "CREATE TABLE " + TABLE_Audio + " ( "+
                KEY_AUDIO_ID + " TEXT, "+
                KEY_URL + " TEXT, "+
                KEY_TITLE + " TEXT, "+
                KEY_ARTIST + " TEXT, "+
                KEY_SKIPTIME + " TEXT, "+
                KEY_STATION_ID + " TEXT, "+
                KEY_CREATIONDATE + " TEXT, "+
                KEY_FILE_STATUS + " TEXT,"+
                KEY_FILENAME + " TEXT,"+
                KEY_STATION_NAME + " TEXT,"+
                KEY_STATION_DOWNLOAD_STATUS + " TEXT,"+
                KEY_IS_PLAYED + " TEXT,"+
                KEY_AUDIO_INDEX + " TEXT,"+
                KEY_ARTIST_FOLDER + " TEXT)";

        // create table
        db.execSQL(CREATE_AUDIO_TABLE);
    }

    /**
     * Any version change drops all stored audio rows and recreates the table empty; no data is
     * carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Audio);

        // create fresh audio table
        this.onCreate(db);
    }

    //CRUD Operations
    /**
     * add new audios
     *
     * @param audio
     */
    public void addAudio(AudioFiles audio)
    {
        // Each call opens the writable database and closes it at the end, so the next call reopens
        // it.
        SQLiteDatabase db = this.getWritableDatabase();

        // A getter that returns null is stored as SQL NULL and reads back as null, not as an empty
        // string.
        ContentValues values = new ContentValues();
        values.put(KEY_AUDIO_ID, audio.getAudio_id());
        values.put(KEY_URL, audio.getAudio_url());
        values.put(KEY_TITLE,audio.getAudio_title());
        values.put(KEY_ARTIST,audio.getAudio_artist());
        values.put(KEY_SKIPTIME, audio.getSkiptime());
        values.put(KEY_STATION_ID, audio.getStation_id());
        values.put(KEY_CREATIONDATE, audio.getCreated_time());
        values.put(KEY_FILE_STATUS, audio.getDownload_status());
        values.put(KEY_FILENAME, audio.getAudio_filename());
        values.put(KEY_STATION_NAME, audio.getStation_name());
        values.put(KEY_STATION_DOWNLOAD_STATUS, audio.getStation_download_status());
        values.put(KEY_IS_PLAYED, audio.getIsPlayed());
        values.put(KEY_AUDIO_INDEX, audio.getAudio_index());
        values.put(KEY_ARTIST_FOLDER, audio.getAudio_artist_folder());
        // Always inserts a new row, so adding an audio whose audio_id already exists leaves two
        // rows with that id.
        db.insert(TABLE_Audio, null, values); // key/value
        Log.d("Success", "Success");
        db.close();

    }





    /**
     * get single audio, or one with empty fields if none matches
     * @param audioID
     * @return
     */

    public AudioFiles getAudio(String audioID)
    {
        // The readable handle is left open; only the cursor is closed.
        SQLiteDatabase db = this.getReadableDatabase();

        // Only the first matching row is read, so when ids are duplicated the other rows are
        // ignored.
        Cursor cursor = db.query(TABLE_Audio,COLUMNS, " "+KEY_AUDIO_ID+" = ?",new String[]{String.valueOf(audioID)},null,null,null,null);
        Log.d("audioID", audioID);
        AudioFiles audio = null;
        // moveToFirst returns false when nothing matches, which leads to the placeholder branch
        // below.
        if (cursor != null && cursor.moveToFirst())
        {
            cursor.moveToFirst();

            audio = new AudioFiles();
            audio.setAudio_id(cursor.getString(0));
            audio.setAudio_url(cursor.getString(1));
            audio.setAudio_title(cursor.getString(2));
            audio.setAudio_artist(cursor.getString(3));
            audio.setSkiptime(cursor.getString(4));
            audio.setStation_id(cursor.getString(5));
            audio.setCreated_time(cursor.getString(6));
            audio.setDownload_status(cursor.getString(7));
            audio.setAudio_filename(cursor.getString(8));
            audio.setStation_name(cursor.getString(9));
            audio.setStation_download_status(cursor.getString(10));
            audio.setIsPlayed(cursor.getString(11));
            audio.setAudio_index(cursor.getString(12));
            audio.setAudio_artist_folder(cursor.getString(13));
        }
        else
        {
            // When nothing matches, this returns an object with every text field set to empty and
            // id 0, never null, so a missing record shows up as an empty audio_id.
            audio = new AudioFiles();
            audio.setAudio_id("");
            audio.setAudio_url("");
            audio.setAudio_title("");
            audio.setAudio_artist("");
            audio.setSkiptime("");
            audio.setStation_id("");
            audio.setCreated_time("");
            audio.setDownload_status("");
            audio.setAudio_filename("");
            audio.setStation_name("");
            audio.setStation_download_status("");
            audio.setIsPlayed("");
            audio.setAudio_index("");
            audio.setAudio_artist_folder("");

        }
        cursor.close();
        return audio;
    }



    /**
     * get all audios of a station
     * @param stationName
     * @return
     */

    public List<AudioFiles> getStationAudios(String stationName)
    {
        List<AudioFiles> audios = new LinkedList<AudioFiles>();
        // Matches station_name exactly. An unknown name yields an empty list, not null.
        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns columns in table order, which is why the indexes below line up with the
        // setters.
        Cursor cursor = db.rawQuery("SELECT * FROM Audio where station_name = ?", new String[]{String.valueOf(stationName)});

        if (cursor.moveToFirst())
        {
            do
            {
                AudioFiles audio = new AudioFiles();
                audio.setAudio_id(cursor.getString(0));
                audio.setAudio_url(cursor.getString(1));
                audio.setAudio_title(cursor.getString(2));
                audio.setAudio_artist(cursor.getString(3));
                audio.setSkiptime(cursor.getString(4));
                audio.setStation_id(cursor.getString(5));
                audio.setCreated_time(cursor.getString(6));
                audio.setDownload_status(cursor.getString(7));
                audio.setAudio_filename(cursor.getString(8));
                audio.setStation_name(cursor.getString(9));
                audio.setStation_download_status(cursor.getString(10));
                audio.setIsPlayed(cursor.getString(11));
                audio.setAudio_index(cursor.getString(12));
                audio.setAudio_artist_folder(cursor.getString(13));
                audios.add(audio);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return audios;
    }


    /**
     * get all audios
     * @return
     */
    public List<AudioFiles> getAllAudios()
    {
        // Returns an empty list when the table is empty. The query has no ORDER BY, so rows come
        // in whatever order SQLite returns.
        List<AudioFiles> audios = new LinkedList<AudioFiles>();

        //select all the query
        String query = "SELECT  * FROM " + TABLE_Audio;

        //build query
        SQLiteDatabase db = this.getWritableDatabase();
        // Each row becomes a new AudioFiles object, so the list holds separate objects that later
        // table changes do not alter.
        Cursor cursor = db.rawQuery(query, null);

        //go over each row, build audio and add it to list
        AudioFiles audio = null;
        if (cursor.moveToFirst())
        {
            do
            {
                audio = new AudioFiles();

                audio.setAudio_id(cursor.getString(0));
                audio.setAudio_url(cursor.getString(1));
                audio.setAudio_title(cursor.getString(2));
                audio.setAudio_artist(cursor.getString(3));
                audio.setSkiptime(cursor.getString(4));
                audio.setStation_id(cursor.getString(5));
                audio.setCreated_time(cursor.getString(6));
                audio.setDownload_status(cursor.getString(7));
                audio.setAudio_filename(cursor.getString(8));
                audio.setStation_name(cursor.getString(9));
                audio.setStation_download_status(cursor.getString(10));
                audio.setIsPlayed(cursor.getString(11));
                audio.setAudio_index(cursor.getString(12));
                audio.setAudio_artist_folder(cursor.getString(13));
                //add audio to audios
                audios.add(audio);
            }
            while (cursor.moveToNext());

        }
        cursor.close();

        return audios;

    }


    /**
     * Overwrites every column on all rows whose audio_id equals the object's, writing nulls for
     * unset fields. It returns how many rows changed, and 0 means no row had that id.
     */
    public int updateaudio(AudioFiles audio)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_AUDIO_ID, audio.getAudio_id());
        values.put(KEY_URL, audio.getAudio_url());
        values.put(KEY_TITLE,audio.getAudio_title());
        values.put(KEY_ARTIST, audio.getAudio_artist());
        values.put(KEY_SKIPTIME, audio.getSkiptime());
        values.put(KEY_STATION_ID, audio.getStation_id());
        values.put(KEY_CREATIONDATE, audio.getCreated_time());
        values.put(KEY_FILE_STATUS, audio.getDownload_status());
        values.put(KEY_FILENAME, audio.getAudio_filename());
        values.put(KEY_STATION_NAME, audio.getStation_name());
        values.put(KEY_STATION_DOWNLOAD_STATUS, audio.getStation_download_status());
        values.put(KEY_IS_PLAYED, audio.getIsPlayed());
        values.put(KEY_AUDIO_INDEX, audio.getAudio_index());
        values.put(KEY_ARTIST_FOLDER, audio.getAudio_artist_folder());

        //update
        int i = db.update(TABLE_Audio,values,KEY_AUDIO_ID+" = ?",new String[] {String.valueOf(audio.getAudio_id())});
        db.close();
        return i;
    }

    /**
     * delete all audios
     */
    public void deleteAudio()
    {
        // A null where clause deletes every row, but the table itself stays.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_Audio,null,null);
        db.close();
    }

    /**
     * Removes every row whose isPlayed is exactly 'Played', whatever audio is passed. Errors are
     * printed, not rethrown.
     */
    public void autodeleteAudio(AudioFiles audio)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            // The default SQLite text comparison is case-sensitive, so a value such as 'played' is
            // not removed.
            db.execSQL("DELETE FROM " + TABLE_Audio + " WHERE " + KEY_IS_PLAYED + "='Played'");
            db.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.close();
        }
    }

    /**
     * Removes every row whose station_download_status is exactly 'started', whatever audio is
     * passed. It shares its name with the no-argument overload, which empties the table.
     */
    public void deleteAudio(AudioFiles audio)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        try
        {
            db.execSQL("DELETE FROM " + TABLE_Audio + " WHERE " + KEY_STATION_DOWNLOAD_STATUS + "='started'");
            db.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            db.close();
        }
    }


}
