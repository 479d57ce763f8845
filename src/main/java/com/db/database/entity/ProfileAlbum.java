/*
 * Holds one album item as a plain bean for greenDAO. ProfileAlbumDao builds it through the
 * six-argument constructor when reading rows, and fills it through the setters when refreshing
 * rows. It writes it back through the getters.
 */
package com.db.database.entity;

/** A photo or video of the user's local album, kept on the device (greenDAO entity; imageId is its key). */
public class ProfileAlbum {
    /**
     * Stays null until the item is first inserted; the DAO then writes the new row id here, and
     * later updates find the row by it.
     */
    private Long imageId;
    private String path;
    private String url;
    /**
     * Stored as 1 or 0 in a NOT NULL column, so it always has a value, unlike the String fields.
     */
    private boolean isVideo;
    private long size;
    private String uid;

    public ProfileAlbum() {
    }

    /**
     * The argument order matches the table's column order, which ProfileAlbumDao.readEntity relies
     * on when it passes cursor columns by position.
     */
    public ProfileAlbum(Long imageId, String path, String url, boolean isVideo, long size, String uid) {
        this.imageId = imageId;
        this.path = path;
        this.url = url;
        this.isVideo = isVideo;
        this.size = size;
        this.uid = uid;
    }

    public Long getImageId() { return imageId; }
    public void setImageId(Long imageId) { this.imageId = imageId; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isVideo() { return isVideo; }
    public void setVideo(boolean video) { isVideo = video; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
