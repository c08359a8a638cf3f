/*
 * Message that pairs text with labelled groups of URI attachments. The no-argument form gives
 * empty text and a zero-length array, not nulls.
 */
package app.message;

public final class AttachmentMessage implements DisplayMessage {

    public final String text;

    public final UriAttachment[] attachments;

    public AttachmentMessage() {
        this.text = "";
        this.attachments = new UriAttachment[0];
    }

    public AttachmentMessage(String text, UriAttachment[] attachments) {
        this.text = text;
        this.attachments = attachments;
    }
}
