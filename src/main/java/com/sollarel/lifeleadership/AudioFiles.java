/*
 * Holds one audio record as plain mutable fields, all of them text except the numeric id, with a
 * getter and setter for each field. DBHelper fills these objects from rows of its Audio table and
 * writes them back column by column. Flag-like fields such as isPlayed and station_download_status
 * are matched there by exact string values.
 */
package com.sollarel.lifeleadership;

public class AudioFiles {

    /**
     * No table column holds this value, so objects built by DBHelper keep the default 0.
     */
    private int id;
    /**
     * DBHelper looks up, updates and matches rows by this value. The table does not make it
     * unique, so several records may share it.
     */
    private String audio_id;
    private String audio_url;
    private String audio_title;
    private String audio_artist;
    private String skiptime;
    private String created_time;
    private String download_status;
    private String station_id;
    private String audio_filename;
    private String station_name;
    private String audio_index;
    /**
     * DBHelper.autodeleteAudio removes rows whose value here is exactly 'Played'.
     */
    private String isPlayed;
    private String audio_artist_folder;

    /**
     * DBHelper.deleteAudio(AudioFiles) removes rows whose value here is exactly 'started'.
     */
    private String station_download_status;


    public String getAudio_index() {
        return audio_index;
    }

    public void setAudio_index(String audio_index) {
        this.audio_index = audio_index;
    }

    public String getIsPlayed() {
        return isPlayed;
    }


    public String getAudio_artist_folder() {
        return audio_artist_folder;
    }

    public void setAudio_artist_folder(String audio_artist_folder) {
        this.audio_artist_folder = audio_artist_folder;
    }

    public void setIsPlayed(String isPlayed) {
        this.isPlayed = isPlayed;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    /**
     * Leaves every text field null and id at 0. DBHelper builds its objects this way and then sets
     * each column through the setters.
     */
    public AudioFiles() {
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }


    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_title() {
        return audio_title;
    }

    public void setAudio_title(String audio_title) {
        this.audio_title = audio_title;
    }

    public String getAudio_artist() {
        return audio_artist;
    }

    public void setAudio_artist(String audio_artist) {
        this.audio_artist = audio_artist;
    }

    public String getSkiptime() {
        return skiptime;
    }

    public void setSkiptime(String skiptime) {
        this.skiptime = skiptime;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getDownload_status() {
        return download_status;
    }

    public void setDownload_status(String download_status) {
        this.download_status = download_status;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getAudio_filename() {
        return audio_filename;
    }

    public void setAudio_filename(String audio_filename) {
        this.audio_filename = audio_filename;
    }

    /**
     * Sets eleven fields. station_name, isPlayed, audio_index and audio_artist_folder stay null,
     * and DBHelper.addAudio stores them as SQL NULL unless they are set afterwards.
     */
    public AudioFiles(int id, String audio_id, String audio_url, String audio_title, String audio_artist, String skiptime, String created_time, String download_status, String station_id, String audio_filename, String station_download_status) {
        this.id = id;
        this.audio_id = audio_id;
        this.audio_url = audio_url;
        this.audio_title = audio_title;
        this.audio_artist = audio_artist;
        this.skiptime = skiptime;
        this.created_time = created_time;
        this.download_status = download_status;
        this.station_id = station_id;
        this.audio_filename = audio_filename;
        this.station_download_status = station_download_status;
    }


    public String getStation_download_status() {
        return station_download_status;
    }

    public void setStation_download_status(String station_download_status) {
        this.station_download_status = station_download_status;
    }
}
