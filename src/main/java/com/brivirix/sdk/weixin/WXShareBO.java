/*
 * Holds the parameters of one WeChat share and can be written into a Parcel. The constructor sets
 * only the destination. One of the chained set* methods then fills the fields for one kind of
 * share, records that kind in shareType and returns the same object. Setters never clear fields
 * that an earlier setter filled, so calling two of them leaves values from both, with shareType
 * naming the last. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.brivirix.sdk.weixin;

import android.os.Parcel;
import android.os.Parcelable;

public class WXShareBO implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel hands the Parcel to
     * the protected constructor below.
     */
    public static final Creator<WXShareBO> CREATOR = new Creator<WXShareBO>() {
        @Override
        public WXShareBO createFromParcel(Parcel in) {
            return new WXShareBO(in);
        }

        @Override
        public WXShareBO[] newArray(int size) {
            return new WXShareBO[size];
        }
    };

    /**
     * Parceled by ordinal, so reordering or inserting constants changes how parcels that were
     * already written decode.
     */
    public enum ShareTo {
        Friends,
        FriendCircle
    }

    /**
     * Also parceled by ordinal, so the order of the constants is part of the parcel format.
     */
    public enum ShareType {
        SimpleImage,
        Text,
        Music,
        WebPager,
        MiNi
    }

    /**
     * The image is kept either as encoded bytes here or as a location in bitmapUrl; the byte[] and
     * String overloads of each setter fill only one of the two.
     */
    private byte[] bitmap;
    private String bitmapUrl;
    private String content;
    private String description;
    private String url;
    private String title;
    private String id;
    private String path;
    private ShareTo shareTo;
    private ShareType shareType;

    /**
     * shareType stays null until one of the setters runs, and is then parceled as -1.
     */
    public WXShareBO(ShareTo shareTo) {
        this.shareTo = shareTo;
    }

    public byte[] getBitmap() {
        return bitmap;
    }

    public String getBitmapUrl() {
        return bitmapUrl;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public ShareTo getShareTo() {
        return shareTo;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A mini-program share fills only id and path and leaves every other field as it was.
     */
    public WXShareBO setMini(String id, String path){
        this.id = id;
        this.path = path;
        shareType = ShareType.MiNi;
        return this;
    }

    public WXShareBO setMusicShare(String musicUrl, String title, String description, byte[] icon){
        bitmap = icon;
        this.url = musicUrl;
        this.title = title;
        this.description = description;
        shareType = ShareType.Music;
        return this;
    }

    /**
     * Same as the byte[] overload except that the image is given by location, so bitmap is left
     * untouched.
     */
    public WXShareBO setMusicShare(String musicUrl, String title, String description, String bitmapUrl){
        this.bitmapUrl = bitmapUrl;
        this.url = musicUrl;
        this.title = title;
        this.description = description;
        shareType = ShareType.Music;
        return this;

    }

    public WXShareBO setSimpleImageShare(byte[] bitmap){
        this.bitmap = bitmap;
        shareType = ShareType.SimpleImage;
        return this;
    }

    public WXShareBO setSimpleImageShare(String bitmapUrl){
        this.bitmapUrl = bitmapUrl;
        shareType = ShareType.SimpleImage;
        return this;
    }

    /**
     * The shared text goes into content, which no other setter writes.
     */
    public WXShareBO setTextShare(String text, String description){
        content = text;
        this.description = description;
        shareType = ShareType.Text;
        return this;
    }
    public WXShareBO setWebPagerShare(String url, String title, String description, byte[] bitmap){
        this.url = url;
        this.title = title;
        this.description = description;
        this.bitmap = bitmap;
        shareType = ShareType.WebPager;
        return this;
    }

    public WXShareBO setWebPagerShare(String url, String title, String description, String bitmapUrl){
        this.url = url;
        this.title = title;
        this.description = description;
        this.bitmapUrl = bitmapUrl;
        shareType = ShareType.WebPager;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.bitmap);
        dest.writeString(this.bitmapUrl);
        dest.writeString(this.content);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.path);
        // Enums are stored as their ordinal, with -1 standing for null; the constructor below maps
        // -1 back to null and otherwise indexes values().
        dest.writeInt(this.shareType == null ? -1 : this.shareType.ordinal());
        dest.writeInt(this.shareTo == null ? -1 : this.shareTo.ordinal());
    }

    protected WXShareBO(Parcel in) {
        // Reads must follow exactly the order of writeToParcel; createByteArray gives null back
        // when a null array was written.
        this.bitmap = in.createByteArray();
        this.bitmapUrl = in.readString();
        this.content = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.path = in.readString();
        int tmpShareType = in.readInt();
        this.shareType = tmpShareType == -1 ? null : ShareType.values()[tmpShareType];
        int tmpShareTo = in.readInt();
        this.shareTo = tmpShareTo == -1 ? null : ShareTo.values()[tmpShareTo];
    }
}
