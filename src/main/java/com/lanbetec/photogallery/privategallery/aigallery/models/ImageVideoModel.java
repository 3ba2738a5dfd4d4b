/*
 * A plain mutable record for one gallery entry. It holds the media name, path, date and size as
 * strings, plus a view type, an optional header title and an optional video duration. The three
 * constructors differ only in which optional fields they fill, and anything not passed stays null.
 * The fields are public and also have getters and setters, so both ways of access change the same
 * state.
 */
package com.lanbetec.photogallery.privategallery.aigallery.models;

public class ImageVideoModel {

    public String imageName;
    public String imagePath;
    public String imageDate;
    public String imageSize;
    public String headerTitle;
    /**
     * A boxed Long, so it stays null unless the seven-argument constructor or setVideoDuration
     * supplies a value. Callers must check for null before unboxing it.
     */
    public Long videoDuration;
    /**
     * Picks the kind of row; no value is checked or limited here.
     */
    public int viewType;

    /**
     * Leaves headerTitle and videoDuration null.
     */
    public ImageVideoModel(String imageName, String imagePath, String imageDate, String imageSize, int viewType) {
        this.imageName = imageName;
        this.imagePath = imagePath;
        this.imageDate = imageDate;
        this.imageSize = imageSize;
        this.viewType = viewType;

    }

    public ImageVideoModel(String imageName, String imagePath, String imageDate, String imageSize, int viewType, Long videoDuration, String headerTitle) {
        this.imageName = imageName;
        this.imagePath = imagePath;
        this.imageDate = imageDate;
        this.imageSize = imageSize;
        this.viewType = viewType;
        this.videoDuration = videoDuration;
        this.headerTitle = headerTitle;

    }

    /**
     * Sets a header title but leaves videoDuration null.
     */
    public ImageVideoModel(String imageName, String imagePath, String imageDate, String imageSize, int viewType, String headerTitle) {
        this.imageName = imageName;
        this.imagePath = imagePath;
        this.imageDate = imageDate;
        this.imageSize = imageSize;
        this.viewType = viewType;
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageDate() {
        return imageDate;
    }

    public void setImageDate(String imageDate) {
        this.imageDate = imageDate;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public Long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(Long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * String fields are quoted, so an empty value prints as '' and a null one as 'null', which
     * tells the two apart in logs.
     */
    @Override
    public String toString() {
        return "ImageVideoModel{" +
                "imageName='" + imageName + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", imageDate='" + imageDate + '\'' +
                ", imageSize='" + imageSize + '\'' +
                ", headerTitle='" + headerTitle + '\'' +
                ", videoDuration=" + videoDuration +
                ", viewType=" + viewType +
                '}';
    }
}
