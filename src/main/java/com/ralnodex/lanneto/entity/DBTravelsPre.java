/*
 * Maps one entry of a travel note, with its text, recording reference, timing, place fields and
 * photo bytes, to the DB_TravelsPre table. Each entry belongs to one DBTravels: the @Foreign field
 * stores the parent's id in the TravelId column, and DBTravels finds its entries through that same
 * column. The entry's own id comes from EntityBase.
 */
package com.ralnodex.lanneto.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Table;

import java.util.Arrays;

@Table(name = "DB_TravelsPre")
public class DBTravelsPre extends EntityBase {

    @Column(column = "NoteText")
    private String NoteText;
    @Column(column = "SoundRecording")
    private String SoundRecording;
    @Column(column = "PhotoTime")
    private String PhotoTime;
    @Column(column = "LanLat")
    private String LanLat;
    @Column(column = "SpotName")
    private String SpotName;
    @Column(column = "Pic")
    private byte[] Pic;
    @Column(column = "NET_travelID")
    private String NET_travelID;
    @Column(column = "SoundSecondstime")
    private String SoundSecondstime;
    @Foreign(column = "TravelId", foreign = "id")
    public DBTravels Travel;

    public String getLanLat() {
        return LanLat;
    }

    public String getNET_travelID() {
        return NET_travelID;
    }

    public String getNoteText() {
        return NoteText;
    }

    public String getPhotoTime() {
        return PhotoTime;
    }

    public byte[] getPic() {
        return Pic;
    }

    public String getSoundRecording() {
        return SoundRecording;
    }

    public String getSoundSecondstime() {
        return SoundSecondstime;
    }

    public String getSpotName() {
        return SpotName;
    }

    public DBTravels getTravel() {
        return Travel;
    }

    public void setLanLat(String lanLat) {
        LanLat = lanLat;
    }

    public void setNET_travelID(String nET_travelID) {
        NET_travelID = nET_travelID;
    }

    public void setNoteText(String noteText) {
        NoteText = noteText;
    }

    public void setPhotoTime(String photoTime) {
        PhotoTime = photoTime;
    }

    public void setPic(byte[] pic) {
        Pic = pic;
    }

    public void setSoundRecording(String soundRecording) {
        SoundRecording = soundRecording;
    }

    public void setSoundSecondstime(String soundSecondstime) {
        SoundSecondstime = soundSecondstime;
    }

    public void setSpotName(String spotName) {
        SpotName = spotName;
    }

    public void setTravel(DBTravels travel) {
        Travel = travel;
    }

    @Override
    public String toString() {
        // Printing an entry also prints its Travel through DBTravels.toString, so both Pic and the
        // parent's Bg are expanded byte by byte. A 10,000-byte photo with a 40,000-byte cover
        // gives 50,000 numbers. A null Travel prints as "null".
        return "DBTravelsPre [NoteText=" + NoteText + ", SoundRecording="
                + SoundRecording + ", PhotoTime=" + PhotoTime + ", LanLat="
                + LanLat + ", SpotName=" + SpotName + ", Pic="
                + Arrays.toString(Pic) + ", NET_travelID=" + NET_travelID
                + ", SoundSecondstime=" + SoundSecondstime + ", Travel="
                + Travel + ", getId()=" + getId() + "]";
    }


}
