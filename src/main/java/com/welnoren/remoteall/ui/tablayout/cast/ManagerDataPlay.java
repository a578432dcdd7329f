/*
 * Holds the current media selection and media lists as one process-wide object, so a list screen
 * can fill it and start a cast screen without intent extras. getInstance creates the object on
 * first use and returns the same one afterwards. The list setters store copies, while the getters
 * return the stored lists directly, and those are null until set.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import com.welnoren.remoteall.model.ImageOnlineModel;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;

import java.util.ArrayList;
import java.util.List;

public class ManagerDataPlay {
    public static ManagerDataPlay managerDataPlay;

    public int type = 0;


    public int posSelected = 0;



    public ArrayList<MediaObject> listPhoto;
    public List<MediaAudio> listAudio;
    public ArrayList<ImageOnlineModel> photoOnlineModelList;

    public String typeCast = "";
    public String titleCast = "";
    public String pathCast = "";
    public String thumbCast = "";
    public String authorCast = "";
    public Long duration = 0l;
    public int currentPosCast = 0;

    public static ManagerDataPlay getInstance(){
        if(managerDataPlay == null)
            managerDataPlay = new ManagerDataPlay();
        return managerDataPlay;
    }

    public ArrayList<MediaObject> getListMedia() {
        return listPhoto;
    }

    /**
     * Copies into a fresh list so later changes to the caller's list do not show here. A null
     * argument makes addAll throw NullPointerException; the audio setter behaves the same way.
     */
    public void setListMedia(ArrayList<MediaObject> listPhoto) {
        this.listPhoto = new ArrayList<>();
        this.listPhoto.addAll(listPhoto);
    }


    public List<MediaAudio> getListAudio() {
        return listAudio;
    }

    public void setListAudio(List<MediaAudio> listPhoto) {
        this.listAudio = new ArrayList<>();
        this.listAudio.addAll(listPhoto);
    }

    public ArrayList<ImageOnlineModel> getListPhotoOnl() {
        return photoOnlineModelList;
    }

    /**
     * Unlike the other setters, a null or empty argument leaves an empty list instead of failing.
     */
    public void setListPhotoOnl(ArrayList<ImageOnlineModel> listPhoto) {

        this.photoOnlineModelList = new ArrayList<>();
        if(listPhoto != null && listPhoto.size() > 0)
            this.photoOnlineModelList.addAll(listPhoto);
    }




}
