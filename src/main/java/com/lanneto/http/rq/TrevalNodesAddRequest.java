/*
 * Request for API.BBS.TrevalNodesAdd, which sends the text fields ForumID, Topical and CreateIP,
 * plus two optional files: a background music file and a surface image. The text fields go out
 * through getValue(). The two files are merged into the AddFiles map when getFile() runs, so text
 * and files travel in separate maps.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TrevalNodesAddRequest implements RequestInterface<TrevalNodesAddResponse> {
    /**
     * BBS.TrevalNodesAdd [发表主题帖]
     */
    private static final String METHOD = "API.BBS.TrevalNodesAdd";
    private HashMap<String, File> files = new HashMap<>();

    public void AddFiles(String fieldName, File file) {
        this.files.put(fieldName, file);
    }

    private File BackgroundMusic;

    public File getBackgroundMusic() {
        return this.BackgroundMusic;
    }

    public String getCreateIP() {
        return this.CreateIP;
    }

    /**
     * On each call, copies BackgroundMusic and SurfaceImage into the shared files map under those
     * key names, replacing any AddFiles entry with the same key. A null file is skipped. A file
     * put in by an earlier call stays in the map even after its setter is given null.
     */
    @Override
    public HashMap<String, File> getFile() {
        if (this.BackgroundMusic != null) {
            this.files.put("BackgroundMusic", this.BackgroundMusic);
        }
        if (this.SurfaceImage != null) {
            this.files.put("SurfaceImage", this.SurfaceImage);
        }
        return this.files;
    }

    public String getForumID() {
        return this.ForumID;
    }

    public File getSurfaceImage() {
        return this.SurfaceImage;
    }

    public String getTopical() {
        return this.Topical;
    }
    private File SurfaceImage;
    private String ForumID;
    private String Topical;
    private String CreateIP;

    public TrevalNodesAddRequest() {
    }

    public TrevalNodesAddRequest(File BackgroundMusic, File SurfaceImage, String ForumID, String Topical, String CreateIP) {
        this.BackgroundMusic = BackgroundMusic;
        this.SurfaceImage = SurfaceImage;
        this.ForumID = ForumID;
        this.Topical = Topical;
        this.CreateIP = CreateIP;
    }

    public void setBackgroundMusic(File BackgroundMusic) {
        this.BackgroundMusic = BackgroundMusic;
    }

    public void setCreateIP(String CreateIP) {
        this.CreateIP = CreateIP;
    }

    public void setForumID(String ForumID) {
        this.ForumID = ForumID;
    }

    public void setSurfaceImage(File SurfaceImage) {
        this.SurfaceImage = SurfaceImage;
    }

    public void setTopical(String Topical) {
        this.Topical = Topical;
    }

    @Override
    public String method() {
        return METHOD;
    }

    @Override
    public HashMap<String, Object> getValue() {
        // Only the three text fields are mapped, each when non-null, and the files never appear
        // here. For example, ForumID "3" and Topical "Hi" give {ForumID=3, Topical=Hi}.
        HashMap<String, Object> map = new HashMap<>();
        if (ForumID != null) {
            map.put("ForumID", this.ForumID.toString());
        }
        if (Topical != null) {
            map.put("Topical", this.Topical.toString());
        }
        if (CreateIP != null) {
            map.put("CreateIP", this.CreateIP.toString());
        }
        return map;
    }

}
