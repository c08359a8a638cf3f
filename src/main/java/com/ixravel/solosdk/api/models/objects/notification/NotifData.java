package com.ixravel.solosdk.api.models.objects.notification;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Translated;
import java.io.Serializable;

public class NotifData implements Serializable {
    @SerializedName("title") public Translated title = new Translated();
    @SerializedName("message") public Translated message = new Translated();
    @SerializedName("read-at") public String readAt = null;
    @SerializedName("created-at") public String createdAt = null;
    @SerializedName("image-uri") public String imageUri = null;
    @SerializedName("deeplink") public NotifDeeplink deeplink = null;

    public Translated getTitle() { return title; }
    public void setTitle(Translated value) { this.title = value; }
    public Translated getMessage() { return message; }
    public void setMessage(Translated value) { this.message = value; }
    public String getReadAt() { return readAt; }
    public void setReadAt(String value) { this.readAt = value; }
    public NotifDeeplink getDeeplink() { return deeplink; }
    public void setDeeplink(NotifDeeplink value) { this.deeplink = value; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String value) { this.createdAt = value; }
    public String getImageUri() { return imageUri; }
    public void setImageUri(String value) { this.imageUri = value; }
}

